/*
 * GLM reply holding a command list plus session and question ids, all nullable.
 */
package com.privinia.android.module.home.core.jsbridge.model

import androidx.annotation.Keep

@Keep
data class GLMBean(
    val command: List<GLMData>?,
    val session_id: String?,
    val question_id: Int?
)
