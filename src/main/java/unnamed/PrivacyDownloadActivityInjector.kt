package unnamed

import com.privinia.android.module.user.ui.activity.Hilt_PrivacyDownloadActivity
import com.privinia.android.module.user.ui.activity.PrivacyDownloadActivity

/**
 * Injects PrivacyDownloadActivity's repository from the app's component, at most once.
 */
class PrivacyDownloadActivityInjector(private val activity: Hilt_PrivacyDownloadActivity<*>) : InjectionCallback {
    override fun inject() {
        if (!activity.injected) {
            activity.injected = true
            (activity as PrivacyDownloadActivity).mRepository = (activity.h() as NetworkModule).userRepository()
        }
    }
}
