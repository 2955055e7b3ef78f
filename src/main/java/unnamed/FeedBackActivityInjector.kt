package unnamed

import com.privinia.android.module.user.ui.activity.Hilt_FeedBackActivity

/**
 * Injects FeedBackActivity at most once (it has no @Inject fields: its ViewModel's repository comes through DefaultViewModelFactories).
 */
class FeedBackActivityInjector(private val activity: Hilt_FeedBackActivity<*>) : InjectionCallback {
    override fun inject() {
        activity.injected = true
    }
}
