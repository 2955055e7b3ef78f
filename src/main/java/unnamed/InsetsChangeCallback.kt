/*
 * Sets the root's bottom padding to the keyboard offset while the keyboard shows, and to 0
 * otherwise; left, top and right padding become 0 either way.
 */
package unnamed

import com.privinia.ai.android.base.utils.WindowInsetsHelper
import com.privinia.android.module.home.ui.activity.MainActivity

/** Keeps the main screen's content above the keyboard. */
class InsetsChangeCallback(val activity: MainActivity) : WindowInsetsHelper.InsetsCallback {
    override fun onInsetsChanged(offset: Int, isShown: Boolean) {
        activity.binding.clRoot.setPadding(0, 0, 0, if (isShown) offset else 0)
    }
}
