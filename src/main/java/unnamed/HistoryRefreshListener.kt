package unnamed

import com.privinia.android.module.home.ui.activity.MainActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** Pulling the history list down loads it again from the server. */
class HistoryRefreshListener(val activity: MainActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.homeVm.loadHistory()
    }
}
