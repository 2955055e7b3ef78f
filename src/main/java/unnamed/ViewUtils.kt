package unnamed

import android.view.View

object ViewUtils {
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }
}
