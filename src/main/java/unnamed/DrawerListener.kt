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
        // Only when the activity marked the drawer for refresh is the panel reset. That reset
        // happens before the controller refreshes.
        if (this.activity.drawerNeedsRefresh) {
            (this.activity.getBinding() as HomeActivityMainBinding).drawerPanel.panelView.resetState()
            this.activity.getDrawerController().refresh()
        }
    }

    override fun onDrawerStateChanged() {
    }
}
