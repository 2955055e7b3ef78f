package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

fun Context.isPermissionGranted(permission: String) =
    checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

fun Activity.openAppSettings() =
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))

/** Runs onGranted once every permission asked for is granted. */
class PermissionDispatcher(val onGranted: () -> Unit) : PermissionListener {
    override fun onDenied(permissions: ArrayList<String>, isNeverAsk: Boolean) {}

    override fun onGranted(permissions: ArrayList<String>, needAsk: Boolean) {
        if (needAsk) onGranted()
    }
}
