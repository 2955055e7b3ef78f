/*
 * Injects SplashActivity's fields through the component that activity.h() returns, guarded by the
 * activity's injected flag.
 */
package unnamed;

import com.privinia.android.module.home.ui.activity.Hilt_SplashActivity;
import com.privinia.android.module.home.ui.activity.SplashActivity;

/**
 * Injects the activity's members at most once per instance.
 */
public final class SplashActivityInjector implements InjectionCallback {
    public final Hilt_SplashActivity activity;

    public SplashActivityInjector(Hilt_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated inject() on the same activity does
            // nothing.
            activity.injected = true;
            ((SplashActivityGeneratedInjector) activity.h()).injectSplashActivity((SplashActivity) activity);
        }
    }
}
