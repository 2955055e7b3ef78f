/*
 * Holds one audio entry: role, URL, integer state and text content.
 */
package com.privinia.android.module.home.model

import androidx.annotation.Keep

@Keep
data class AudioPlayBean(
        val role: String?,
        val url: String?,
        val state: Int,
        val content: String?
)
