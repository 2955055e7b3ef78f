/*
 * Looks up the network-error message from the application's string resources.
 */
package unnamed

import com.privinia.ai.android.R
import com.privinia.ai.android.base.BaseApplication

object NetworkErrorText {
    @JvmStatic
    fun getNetworkErrorText(): String =
        BaseApplication.application.getString(R.string.base_network_error)
}
