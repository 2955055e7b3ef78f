package unnamed

import android.view.View
import com.geetest.onelogin.OneLoginHelper

/**
 * The close button of the one-login auth page: it closes the page.
 */
class CloseClickListener(private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        OneLoginHelper.with().dismissAuthActivity()
    }
}
