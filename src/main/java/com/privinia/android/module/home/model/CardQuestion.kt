/*
 * Mutable card model: titled top slices with content, plus a list of bottom strings.
 */
package com.privinia.android.module.home.model

import androidx.annotation.Keep

@Keep
data class CardQuestion(
        var topSlice: List<TopSlice>?,
        var bottomSlice: List<String>?
) {
    @Keep
    data class TopSlice(
            var title: String?,
            var content: String?
    )
}
