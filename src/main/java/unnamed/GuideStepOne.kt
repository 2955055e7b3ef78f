package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.privinia.ai.android.R
import java.lang.ref.WeakReference

/**
 * The permission guide's first step: drawing over other apps (the floating view), asked for on
 * the system's overlay settings page.
 */
class GuideStepOne(activityRef: WeakReference<out Activity>) : PermissionGuide(activityRef) {
    override val isGranted: Boolean
        get() = activityRef.get()?.let { Settings.canDrawOverlays(it) } ?: false

    override fun request() {
        val activity = activityRef.get() ?: return
        activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
    }

    override fun layoutId() = R.layout.layout_permission_floating
}
