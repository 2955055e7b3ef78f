/*
 * A chat message with required text and model type, optional image and voice data, and a nullable
 * GLM permission flag that defaults to false.
 */
package com.privinia.android.module.home.core.jsbridge.model

import androidx.annotation.Keep

@Keep
data class ChatMsgBean(
    var content: String,
    val imgs: String? = null,
    var voice: String? = null,
    var voiceUrl: String? = null,
    var voiceId: String? = null,
    val voiceDuration: String? = null,
    val llmType: String,
    var hasGLMPermission: Boolean? = false
)
