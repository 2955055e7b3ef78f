/*
 * Animates a TextView's text as a prefix of a given string. Forward runs the prefix length from 0
 * to the full length, and backward runs it from the full length to 0. The shared animate helper
 * builds, configures and starts the ValueAnimator.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import com.privinia.ai.android.base.ktx.BackwardAnimationListener
import com.privinia.ai.android.base.ktx.ForwardAnimationListener

/**
 * Types a text into a view and erases it again, in a loop kept by the two listeners.
 */
object EditTextAnimations {
    fun runDelayed(view: View, delay: Long, action: () -> Unit) {
        view.postDelayed(action, delay)
    }

    fun startForwardAnimation(duration: Long, view: TextView, text: String) {
        animate(duration, view, text, 0, text.length).addListener(ForwardAnimationListener(view, text, duration))
    }

    fun startBackwardAnimation(duration: Long, view: TextView, text: String, callback: (() -> Unit)?) {
        animate(duration, view, text, text.length, 0).addListener(BackwardAnimationListener(duration, view, text, callback))
    }

    private fun animate(duration: Long, view: TextView, text: String, from: Int, to: Int) =
        ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            // Each frame shows the first animatedValue characters; for "hello", a value of 3 shows
            // "hel".
            addUpdateListener { view.text = text.substring(0, it.animatedValue as Int) }
            // The animator is started here, so the callers attach their listeners only after
            // start().
            start()
        }
}
