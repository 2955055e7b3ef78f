/*
 * setData fills one horizontal row with a padded TextView per string. startLoop schedules a step
 * every INTERVAL milliseconds that moves the first item to the end, so the items rotate rather
 * than scroll. The step reposts itself until stopLoop removes it.
 */
package com.privinia.android.module.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A line of suggested questions that scrolls on by itself; a tap hands the question to the
 * click callback.
 */
class BarrageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {
    /**
     * A HorizontalScrollView holds one direct child, so every item goes into this row.
     */
    private val row = LinearLayout(context).also { addView(it) }
    private var barrageClickCallback: ((String) -> Unit)? = null
    private val step = object : Runnable {
        override fun run() {
            // With one item or none nothing moves, but the step still reposts itself.
            if (row.childCount > 1) {
                val first = row.getChildAt(0)
                row.removeViewAt(0)
                row.addView(first)
            }
            postDelayed(this, INTERVAL)
        }
    }

    fun setData(list: List<String>) {
        // Replaces the old items rather than appending to them.
        row.removeAllViews()
        list.forEach { text ->
            row.addView(TextView(context).apply {
                this.text = text
                // Padding is in raw pixels.
                setPadding(24, 8, 24, 8)
                // The callback is read at click time, so setting it after setData still takes
                // effect.
                setOnClickListener { barrageClickCallback?.invoke(text) }
            })
        }
    }

    fun startLoop() {
        // A pending step is removed first, so repeated calls never run two loops at once.
        removeCallbacks(step)
        postDelayed(step, INTERVAL)
    }

    fun stopLoop() {
        removeCallbacks(step)
    }

    fun setBarrageClickCallback(callback: (String) -> Unit) {
        barrageClickCallback = callback
    }

    companion object {
        const val INTERVAL = 2000L
    }
}
