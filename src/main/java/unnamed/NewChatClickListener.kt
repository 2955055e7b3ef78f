package unnamed

import android.view.View
import com.privinia.android.module.home.core.ChatConfigs
import com.privinia.android.module.home.ui.activity.MainActivity
import com.privinia.android.module.home.ui.view.MsgState

/** New chat: the drawer closes, the input goes idle and the page opens a fresh session. */
class NewChatClickListener(val activity: MainActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.binding.drawerLayout.closeDrawers(false)
        activity.binding.chatInputView.upMsgState(MsgState.IDLE)
        activity.nativeCallJs.loadSession(ChatConfigs.newSessionId())
    }
}
