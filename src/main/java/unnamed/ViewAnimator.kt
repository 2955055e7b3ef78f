package unnamed

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

/** Starts the loading animation of an image: an endless turn about its centre, until clearAnimation(). */
object ViewAnimator {
    fun startAnimation(view: ImageView) {
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 1000
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        view.startAnimation(rotate)
    }
}
