package unnamed

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback

/**
 * A permission request through XXPermissions: the permissions added are asked for when request runs.
 */
class PermissionRequest(private val activity: Activity) {
    private val permissions = ArrayList<String>()

    fun add(permission: String) = apply { permissions.add(permission) }

    fun request(listener: PermissionListener) {
        PermissionRequestTask(object : OnPermissionCallback {
            override fun onGranted(granted: List<String>, allGranted: Boolean) = listener.onGranted(ArrayList(granted), allGranted)

            override fun onDenied(denied: List<String>, doNotAskAgain: Boolean) = listener.onDenied(ArrayList(denied), doNotAskAgain)
        }, activity, permissions, ArrayList<String>(), 1025).run()
    }
}
