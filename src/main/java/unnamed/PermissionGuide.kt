package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * A permission the app needs from the system: whether it is granted, the way to ask for it, and
 * the permission guide's page that explains it.
 */
abstract class PermissionGuide(val activityRef: WeakReference<out Activity>) {
    abstract val isGranted: Boolean

    abstract fun request()

    open fun layoutId(): Int = 0
}
