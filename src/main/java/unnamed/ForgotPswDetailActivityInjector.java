/*
 * Injects a ForgotPswDetailActivity at most once. The activity's injected flag is set before the
 * component from h() runs inject().
 */
package unnamed;

import com.privinia.android.module.user.ui.activity.ForgotPswDetailActivity;
import com.privinia.android.module.user.ui.activity.Hilt_ForgotPswDetailActivity;

public final class ForgotPswDetailActivityInjector implements InjectionCallback {

    public final Hilt_ForgotPswDetailActivity activity;

    public ForgotPswDetailActivityInjector(Hilt_ForgotPswDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        Hilt_ForgotPswDetailActivity hiltActivity = activity;
        // Later calls return here, so repeated callbacks never inject twice.
        if (hiltActivity.injected) {
            return;
        }
        hiltActivity.injected = true;
        ApplicationComponent component = (ApplicationComponent) hiltActivity.h();
        // the injected activity must be the concrete ForgotPswDetailActivity
        ForgotPswDetailActivity target = (ForgotPswDetailActivity) hiltActivity;
        component.inject();
    }
}
