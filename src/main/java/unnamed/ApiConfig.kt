package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.privinia.ai.android.base.services.RouterHomeService
import kotlinx.coroutines.CoroutineScope

/**
 * App-wide helpers: the API host, the app's coroutine scope, JSON and the home module's router
 * service.
 */
object ApiConfig {
    /** The host of the app's API server; its subdomains count as API hosts too. */
    @JvmStatic
    fun getApiHost(): String = "api.service.example"

    lateinit var coroutineScope: CoroutineScope
        private set

    fun initCoroutineScope(scope: CoroutineScope) {
        coroutineScope = scope
    }

    fun <T> fromJson(type: Class<T>, json: String): T? = try {
        Gson().fromJson(json, type)
    } catch (e: Exception) {
        null
    }

    fun routerHomeService(): RouterHomeService? =
        ARouter.getInstance().build("/home/service").navigation() as? RouterHomeService
}
