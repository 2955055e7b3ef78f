/*
 * Counts started activities to tell when the whole app goes to the background or comes back, and
 * mirrors each created or destroyed activity into ActivityStackManager.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.privinia.ai.android.base.utils.ActivityStackManager

/**
 * Keeps ActivityStackManager and AppLifecycleState up to date.
 */
class JPLifecycleCallBack : Application.ActivityLifecycleCallbacks {
    private var started = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStackManager.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment: only the start that takes the count from 0 to 1 reports focus gained; a
        // second start, 1 to 2, does not.
        if (started++ == 0) AppFocusObserver.changed(true)
        AppLifecycleState.state = true
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // With one started activity, the count drops 1 to 0, state becomes false and focus lost is
        // reported once.
        started--
        AppLifecycleState.state = started > 0
        if (started == 0) AppFocusObserver.changed(false)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStackManager.remove(activity)
    }
}
