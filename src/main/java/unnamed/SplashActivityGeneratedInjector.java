package unnamed;

import com.privinia.android.module.home.ui.activity.SplashActivity;

/**
 * The component's injection of SplashActivity's fields.
 */
public interface SplashActivityGeneratedInjector {
    void injectSplashActivity(SplashActivity activity);
}
