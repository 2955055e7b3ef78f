/*
 * Runs a one-time injection for a Hilt_UserInfoActivity by casting the value its h() returns to
 * ApplicationComponent and calling inject on it.
 */
package unnamed;

import com.privinia.android.module.user.ui.activity.Hilt_UserInfoActivity;
import com.privinia.android.module.user.ui.activity.UserInfoActivity;

public final class ActivityInjector implements InjectionCallback {
    public final Hilt_UserInfoActivity activity;

    public ActivityInjector(Hilt_UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        Hilt_UserInfoActivity activity = this.activity;
        // The flag is set before injecting, so any repeat call, even one made during injection,
        // does nothing.
        if (!activity.injected) {
            activity.injected = true;
            ApplicationComponent component = (ApplicationComponent) activity.h();
            UserInfoActivity userInfoActivity = (UserInfoActivity) activity;
            component.inject();
        }
    }
}
