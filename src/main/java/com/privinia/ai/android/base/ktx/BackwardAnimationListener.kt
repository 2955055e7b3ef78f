/*
 * On animation end, invokes the optional callback first, then gives EditTextAnimations.runDelayed
 * the view, 1000L and a block that starts the forward animation with the same duration, view and
 * text.
 */
package com.privinia.ai.android.base.ktx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView

import unnamed.EditTextAnimations

class BackwardAnimationListener(
    private val duration: Long,
    private val view: TextView,
    private val text: String,
    private val callback: (() -> Unit)?
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        callback?.invoke()
        EditTextAnimations.runDelayed(view, 1000L) {
            EditTextAnimations.startForwardAnimation(duration, view, text)
        }
    }
}
