/*
 * Handles drawer callbacks for the main activity. Only closing the drawer does any work, and only
 * while the activity's history is marked dirty.
 */
package unnamed

import android.view.View
import com.privinia.android.module.home.databinding.HomeActivityMainBinding
import com.privinia.android.module.home.module.drawer.ZdmDrawerLayout
import com.privinia.android.module.home.ui.activity.MainActivity

class DrawerListener(@JvmField val activity: MainActivity) : ZdmDrawerLayout.DrawerCallback {
    override fun onDrawerSlide(drawerView: View) {
    }

    override fun onDrawerOpened(drawerView: View) {
    }

    override fun onDrawerClosed(drawerView: View) {
        if (this.activity.historyDirty) {
            (this.activity.binding as HomeActivityMainBinding).layoutDrawer.rvHistory.scrollToPosition(0)
            this.activity.homeVm.loadHistory()
        }
    }

    override fun onDrawerStateChanged() {
    }
}
