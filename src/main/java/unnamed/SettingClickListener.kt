package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/** The drawer's head opens the user centre. */
class SettingClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/user/user_info").navigation()
    }
}
