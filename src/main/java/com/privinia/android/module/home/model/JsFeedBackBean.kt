/*
 * Pairs a session id with a question id, both as nullable strings.
 */
package com.privinia.android.module.home.model

import androidx.annotation.Keep

@Keep
data class JsFeedBackBean(
    val session_id: String?,
    val question_id: String?
)
