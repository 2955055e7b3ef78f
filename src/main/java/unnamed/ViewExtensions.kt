package unnamed

import android.view.View

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.visible() = ViewUtils.show(this)

fun View.gone() = ViewUtils.hide(this)

/** A click that is taken at most once in 500 ms. */
fun View.setOnSafeClick(action: () -> Unit) {
    var last = -500L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - last >= 500) {
            last = now
            action()
        }
    }
}
