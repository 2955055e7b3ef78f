package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import java.lang.ref.WeakReference

/**
 * Drawing over other apps (the floating view): asked for on the system's overlay settings page.
 */
class OverlayPermission(activityRef: WeakReference<out Activity>) : PermissionGuide(activityRef) {
    override val isGranted: Boolean
        get() = activityRef.get()?.let { Settings.canDrawOverlays(it) } ?: false

    override fun request() {
        val activity = activityRef.get() ?: return
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
    }
}
