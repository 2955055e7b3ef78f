package unnamed;

import com.privinia.android.module.home.ui.activity.MainActivity;

/**
 * The component's injection of MainActivity's fields.
 */
public interface MainActivityGeneratedInjector {
    void injectMainActivity(MainActivity activity);
}
