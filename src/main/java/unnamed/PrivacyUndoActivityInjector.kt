package unnamed

import com.privinia.android.module.user.ui.activity.Hilt_PrivacyUndoActivity

/**
 * Injects PrivacyUndoActivity at most once (it has no @Inject fields: its ViewModel's repository comes through DefaultViewModelFactories).
 */
class PrivacyUndoActivityInjector(private val activity: Hilt_PrivacyUndoActivity<*>) : InjectionCallback {
    override fun inject() {
        activity.injected = true
    }
}
