package unnamed

import com.privinia.android.module.user.ui.activity.Hilt_UserInfoDetailActivity

/**
 * Injects UserInfoDetailActivity at most once (it has no @Inject fields: its ViewModel's repository comes through DefaultViewModelFactories).
 */
class UserInfoDetailActivityInjector(private val activity: Hilt_UserInfoDetailActivity<*, *>) : InjectionCallback {
    override fun inject() {
        activity.injected = true
    }
}
