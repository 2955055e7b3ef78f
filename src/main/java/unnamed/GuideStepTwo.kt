/*
 * Reports whether this app's accessibility service is enabled by reading the secure setting that
 * lists enabled services, and opens the system accessibility settings to request it.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.privinia.ai.android.R
import java.lang.ref.WeakReference

/**
 * The permission guide's second step: the app's accessibility service, switched on in the
 * system's accessibility settings.
 */
class GuideStepTwo(activityRef: WeakReference<out Activity>) : PermissionGuide(activityRef) {
    override val isGranted: Boolean
        get() = activityRef.get()?.let {
            // The setting is a colon-separated list of component names of the form package/class.
            // Any entry starting with this package plus a slash counts as granted. A null setting
            // or a cleared activity gives false.
            Settings.Secure.getString(it.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
                ?.split(':')?.any { service -> service.startsWith(it.packageName + "/") }
        } ?: false

    override fun request() {
        activityRef.get()?.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    override fun layoutId() = R.layout.layout_permission_accessibility
}
