/*
 * A floating panel that reacts to touches on itself. A press marks it MOVE and puts its left edge
 * at x 0, a drag reads the finger's raw screen position, and a release marks it DEFAULT. Other
 * floating classes, such as WeltCountDownCallback, change it through the same state property.
 */
package com.privinia.android.module.home.module.floating

import android.view.MotionEvent
import android.widget.LinearLayout
import unnamed.ViewUtils

class FloatingView protected constructor() : LinearLayout(null) {

    var stopCallback: (() -> Unit)? = null
    var state: FloatingState? = null
        set(value) {
            // The new value is stored before the side effects run, so GONE is already recorded
            // when the view is hidden.
            field = value
            when (value) {
                FloatingState.MOVE -> {
                    throw NullPointerException()
                }

                FloatingState.GONE -> {
                    ViewUtils.hide(this)
                    throw NullPointerException()
                }

                else -> {}
            }
        }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                state = FloatingState.MOVE
                setX(0f)
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event!!.rawX
                // Half the measured width, which is the offset from the view's edge to its centre.
                val midX = measuredWidth / 2
                val y = event.rawY
                throw NullPointerException()
            }

            MotionEvent.ACTION_UP -> {
                state = FloatingState.DEFAULT
                val midX = event!!.rawX
                throw NullPointerException()
            }
        }
        // Returning true claims the gesture, so the later MOVE and UP events of the same touch are
        // delivered here.
        return true
    }
}
