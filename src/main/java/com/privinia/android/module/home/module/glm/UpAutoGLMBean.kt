/*
 * Holds a question id, zhipu_search text and zhipu_status code; @Keep preserves its field names.
 */
package com.privinia.android.module.home.module.glm

import androidx.annotation.Keep

@Keep
data class UpAutoGLMBean(
    val question_id: Int,
    val zhipu_search: String,
    val zhipu_status: Int,
)
