/*
 * Performs member injection for the main activity when the injection callback runs.
 */
package unnamed;

import com.privinia.android.module.home.ui.activity.Hilt_MainActivity;
import com.privinia.android.module.home.ui.activity.MainActivity;

public final class MainActivityInjector implements InjectionCallback {
    public final Hilt_MainActivity activity;

    public MainActivityInjector(Hilt_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        // The flag is set before injecting, so repeat calls, and any call made during injection,
        // do nothing.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityGeneratedInjector) activity.h()).injectMainActivity((MainActivity) activity);
        }
    }
}
