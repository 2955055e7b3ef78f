package unnamed

import com.privinia.android.module.home.ui.activity.Hilt_TestActivity
import com.privinia.android.module.home.ui.activity.TestActivity

/**
 * Injects TestActivity's repository from the app's component, at most once.
 */
class TestActivityInjector(private val activity: Hilt_TestActivity<*>) : InjectionCallback {
    override fun inject() {
        if (!activity.injected) {
            activity.injected = true
            (activity as TestActivity).homeRepository = (activity.h() as NetworkModule).homeRepository()
        }
    }
}
