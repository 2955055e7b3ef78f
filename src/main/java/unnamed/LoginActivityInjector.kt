package unnamed

import com.privinia.android.module.user.ui.activity.Hilt_LoginActivity

/**
 * Injects LoginActivity at most once (it has no @Inject fields: its ViewModel's repository comes through DefaultViewModelFactories).
 */
class LoginActivityInjector(private val activity: Hilt_LoginActivity<*, *>) : InjectionCallback {
    override fun inject() {
        activity.injected = true
    }
}
