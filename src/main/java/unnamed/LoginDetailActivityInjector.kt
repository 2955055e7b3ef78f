package unnamed

import com.privinia.android.module.user.ui.activity.Hilt_LoginDetailActivity

/**
 * Injects LoginDetailActivity at most once (it has no @Inject fields: its ViewModel's repository comes through DefaultViewModelFactories).
 */
class LoginDetailActivityInjector(private val activity: Hilt_LoginDetailActivity<*>) : InjectionCallback {
    override fun inject() {
        activity.injected = true
    }
}
