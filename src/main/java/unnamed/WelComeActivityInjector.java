package unnamed;

import com.privinia.android.module.home.ui.activity.Hilt_WelComeActivity;

/**
 * Marks the activity injected once its context is available; WelComeActivity has no @Inject
 * fields (its ViewModel's repository comes from DefaultViewModelFactories).
 */
public final class WelComeActivityInjector implements InjectionCallback {
    public final Hilt_WelComeActivity activity;

    public WelComeActivityInjector(Hilt_WelComeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        activity.injected = true;
    }
}
