package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.privinia.ai.android.base.utils.network.NetworkTypeEnum

/**
 * The app's one network callback; it tells the resumed screen's listener the current transport.
 */
object NetworkStateClient {
    val networkCallback = NetworkCallback()

    class NetworkCallback : ConnectivityManager.NetworkCallback() {
        var listener: NetListener? = null

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            val type = NetworkTypeEnum.entries.firstOrNull {
                it != NetworkTypeEnum.OTHER &&
                    capabilities.hasTransport(NetworkCapabilities::class.java.getField(it.name).getInt(null))
            } ?: NetworkTypeEnum.OTHER
            listener?.onNetworkChanged(type)
        }
    }
}
