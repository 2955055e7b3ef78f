package unnamed

import com.privinia.android.module.user.ui.activity.Hilt_ForgotPswActivity

/**
 * Injects ForgotPswActivity at most once (it has no @Inject fields: its ViewModel's repository comes through DefaultViewModelFactories).
 */
class ForgotPswActivityInjector(private val activity: Hilt_ForgotPswActivity<*>) : InjectionCallback {
    override fun inject() {
        activity.injected = true
    }
}
