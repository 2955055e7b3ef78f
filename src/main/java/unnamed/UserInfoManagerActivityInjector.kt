package unnamed

import com.privinia.android.module.user.ui.activity.Hilt_UserInfoManagerActivity

/**
 * Injects UserInfoManagerActivity at most once (it has no @Inject fields: its ViewModel's repository comes through DefaultViewModelFactories).
 */
class UserInfoManagerActivityInjector(private val activity: Hilt_UserInfoManagerActivity<*>) : InjectionCallback {
    override fun inject() {
        activity.injected = true
    }
}
