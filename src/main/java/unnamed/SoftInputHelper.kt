package unnamed

import android.app.Activity
import android.view.inputmethod.InputMethodManager

object SoftInputHelper {
    /** Hides the soft keyboard from the activity's focused view. */
    @JvmStatic
    fun hide(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
