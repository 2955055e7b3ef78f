package unnamed

import com.privinia.android.module.user.ui.activity.Hilt_LogoutActivity

/**
 * Injects LogoutActivity at most once (it has no @Inject fields: its ViewModel's repository comes through DefaultViewModelFactories).
 */
class LogoutActivityInjector(private val activity: Hilt_LogoutActivity<*, *>) : InjectionCallback {
    override fun inject() {
        activity.injected = true
    }
}
