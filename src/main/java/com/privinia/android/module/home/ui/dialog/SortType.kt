/*
 * Holds three sort states, each with an icon drawable, a flag for bold text and a text color
 * resource. ASC and DESC share the bold primary color. nextSort steps from DEFAULT to ASC to DESC
 * and back.
 */
package com.privinia.android.module.home.ui.dialog

import androidx.annotation.ColorRes
import com.privinia.ai.android.R

enum class SortType(val ic: Int, val textBold: Boolean, @ColorRes val textColor: Int) {
    DEFAULT(R.drawable.ic_sort, false, R.color.base_color666666_DDDDDD),
    ASC(R.drawable.ic_sort_top, true, R.color.base_colorPrimary),
    DESC(R.drawable.ic_sort_bottom, true, R.color.base_colorPrimary),
    ;

    fun nextSort(): SortType {
        return when (this) {
            DEFAULT -> ASC
            ASC -> DESC
            DESC -> DEFAULT
        }
    }

}
