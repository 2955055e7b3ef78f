/*
 * Click handler for the main screen: kind 1 reloads the history through homeVm, and any other kind
 * opens or closes the start-side drawer.
 */
package unnamed

import android.view.Gravity
import android.view.View
import com.privinia.android.module.home.module.drawer.ZdmDrawerLayout
import com.privinia.android.module.home.ui.activity.MainActivity

/** The main screen's drawer buttons: kind 0 toggles the history drawer, kind 1 loads the history again. */
class MainClickListener(val activity: MainActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) {
            activity.homeVm.loadHistory()
            return
        }
        val drawerLayout = activity.binding.drawerLayout
        // Hidden whether the drawer is about to open or close.
        KeyboardUtils.hideSoftInput(activity)
        // A layout with no start-side drawer ends the click here.
        val drawer = drawerLayout.findDrawerWithGravity(Gravity.START) ?: return
        if (ZdmDrawerLayout.isDrawerViewOpen(drawer)) drawerLayout.closeDrawer(drawer) else drawerLayout.openDrawer(drawer)
    }
}
