package unnamed

import com.privinia.android.module.user.ui.activity.Hilt_PrivacyManagerActivity

/**
 * Injects PrivacyManagerActivity at most once (it has no @Inject fields: its ViewModel's repository comes through DefaultViewModelFactories).
 */
class PrivacyManagerActivityInjector(private val activity: Hilt_PrivacyManagerActivity<*>) : InjectionCallback {
    override fun inject() {
        activity.injected = true
    }
}
