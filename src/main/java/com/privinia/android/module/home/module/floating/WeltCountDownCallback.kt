/*
 * A callback that switches a FloatingView to WELT. The previous state is read first, before the
 * setter replaces it, and the measured width is read after the switch.
 */
package com.privinia.android.module.home.module.floating

class WeltCountDownCallback(
    private val floatingView: FloatingView,
) : () -> Unit {

    override fun invoke() {
        with(floatingView) {
            val lastState = state
            state = FloatingState.WELT
            val width = measuredWidth
            throw NullPointerException()
        }

    }
}
