/*
 * Hides the soft keyboard for a given view's window or for an activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    @JvmStatic
    fun hideSoftInputFrom(view: View?) {
        // A null view has no window to hide from, so nothing happens.
        view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The decor view stands in when nothing has focus, so a window token is still found.
     */
    @JvmStatic
    fun hideSoftInput(activity: Activity) = hideSoftInputFrom(activity.currentFocus ?: activity.window.decorView)
}
