package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.privinia.ai.android.base.BaseApplication

/**
 * The active network's kind as the one-login request reports it: "wifi", "cellular", "other", or "" with none.
 */
object NetworkUtils {
    fun getNetworkType(): String {
        val manager = BaseApplication.application.getSystemService(ConnectivityManager::class.java)
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return ""
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "other"
        }
    }
}
