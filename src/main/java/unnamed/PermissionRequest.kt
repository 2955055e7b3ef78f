package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import com.hjq.permissions.OnPermissionCallback
import java.lang.ref.WeakReference

/** A request for runtime permissions from the screen at contextRef. */
class PermissionRequest(context: Context) {
    var contextRef: WeakReference<Context>? = WeakReference(context)
    val permissions = ArrayList<String>()
    var onGranted: (() -> Unit)? = null

    fun addPermission(permission: String) {
        permissions.add(permission)
    }

    fun start(callback: OnPermissionCallback) {
        val activity = contextRef?.get() as? Activity ?: return
        PermissionRequestTask(callback, activity, permissions, ArrayList<String>(), 0).run()
    }
}

/** Runs the request's onGranted once every permission is granted. */
class PermissionDispatcher(val request: PermissionRequest) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) request.onGranted?.invoke()
    }
}

fun Context.createPermissionRequest() = PermissionRequest(this)

fun Context.isPermissionGranted(permission: String) =
    checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

fun Activity.openAppSettings() =
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
