/*
 * On animation end, gives EditTextAnimations.runDelayed the view, 1300L and a block that starts
 * the backward animation with the same values and a null callback.
 */
package com.privinia.ai.android.base.ktx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView

import unnamed.EditTextAnimations

/**
 * The constructor order is view, text, duration, unlike BackwardAnimationListener, which takes
 * duration first.
 */
class ForwardAnimationListener(
    private val view: TextView,
    private val text: String,
    private val duration: Long,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        EditTextAnimations.runDelayed(view, 1300L) {
            EditTextAnimations.startBackwardAnimation(duration, view, text, null)
        }
    }
}
