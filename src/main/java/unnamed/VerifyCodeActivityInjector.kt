package unnamed

import com.privinia.android.module.user.ui.activity.Hilt_VerifyCodeActivity

/**
 * Injects VerifyCodeActivity at most once (it has no @Inject fields: its ViewModel's repository comes through DefaultViewModelFactories).
 */
class VerifyCodeActivityInjector(private val activity: Hilt_VerifyCodeActivity<*>) : InjectionCallback {
    override fun inject() {
        activity.injected = true
    }
}
