/*
 * setCount and the selected setter both store the value and redraw. Each dot's diameter equals the
 * view's height, dots sit two diameters apart centre to centre, and the row is centred
 * horizontally.
 */
package com.privinia.android.module.home.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of dots, one for each banner page; the selected page's dot is darker.
 */
class BannerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private var count = 0
    var selected = 0
        set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCount(count: Int) {
        this.count = count
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn when there are no pages.
        if (count == 0) return
        val radius = height / 2f
        val step = radius * 4
        // E.g. width 100, height 10 and count 3 give radius 5, step 20 and centres at 30, 50 and
        // 70.
        val start = (width - step * (count - 1)) / 2f
        for (i in 0 until count) {
            // A selected index outside 0 until count leaves every dot light.
            paint.color = if (i == selected) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(start + i * step, radius, radius, paint)
        }
    }
}
