/*
 * White fill, 48 px corners and a 2 px light grey outline, all in raw pixels.
 */
package com.privinia.android.module.home.ui.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/** The chat input's rounded, outlined background. */
class ChatInputBorderDrawable : GradientDrawable() {
    init {
        cornerRadius = 48f
        setColor(Color.WHITE)
        setStroke(2, Color.parseColor("#DDDDDD"))
    }
}
