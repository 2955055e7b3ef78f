/*
 * setVolume clamps the level to 0 to 1 and asks for a redraw. onDraw then draws nine white bars,
 * vertically centred, with heights scaled by the volume and by each bar's distance from the middle
 * bar.
 */
package com.privinia.android.module.home.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Bars whose height follows the recording volume (0 to 1).
 */
class AudioWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private var volume = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setVolume(volume: Float) {
        this.volume = volume.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bars = 9
        val barWidth = width / (bars * 2f)
        for (i in 0 until bars) {
            // Bar 4 is the middle; the factor falls by the distance divided by 5.5. At volume 1
            // the middle bar is full height and bars 0 and 8 are about 0.42 of it; at volume 0
            // every bar is 0.2.
            val scale = 0.2f + 0.8f * volume * (1 - Math.abs(i - bars / 2) / (bars / 2f + 1))
            val barHeight = height * scale
            // Each bar is width/18 wide, with a bar-wide gap between bars and a half-bar margin at
            // each end.
            val left = barWidth / 2 + i * barWidth * 2
            canvas.drawRect(left, (height - barHeight) / 2, left + barWidth, (height + barHeight) / 2, paint)
        }
    }
}
