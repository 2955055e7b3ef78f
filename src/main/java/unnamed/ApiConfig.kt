package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.privinia.ai.android.base.services.RouterHomeService
import kotlinx.coroutines.CoroutineScope

/**
 * App-wide helpers: the API host, the app's coroutine scope, JSON and the home module's router
 * service.
 */
object ApiConfig {
    /** ViewBindings.findChildViewById with the id first. */
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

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

    fun hasPermission(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun permissionsFor(activity: Activity) = PermissionRequest(activity)

    /** Opens the app's page in the system settings, where its permissions are changed. */
    @JvmStatic
    fun openPermissionSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }

    /** Rounds half up to the nearest Int, as the voice duration in seconds. */
    @JvmStatic
    fun roundToInt(value: Float): Int = Math.round(value)
}
