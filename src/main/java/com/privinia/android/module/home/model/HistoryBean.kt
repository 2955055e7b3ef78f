/*
 * Holds one history entry: a question as text, image or voice, its creation time, a short answer,
 * and session and question ids.
 */
package com.privinia.android.module.home.model

import androidx.annotation.Keep

@Keep
data class HistoryBean(
    val question: String?,
    val question_img: String?,
    val question_voice_time: String?,
    val question_voice: String?,
    val create_time: String?,
    val short_answer: String?,
    val question_id: Int?,
    val session_id: Int?,
) {
    /**
     * Nested type with a url, title and types, each nullable.
     */
    @Keep
    data class ShortAnswer(
        val url: String?,
        val title: String?,
        val types: String?,
    )
}
