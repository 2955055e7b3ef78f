package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects an activity's @Inject fields once its context is available.
 */
public interface InjectionCallback extends OnContextAvailableListener {
    void inject();

    @Override
    default void onContextAvailable(Context context) {
        inject();
    }
}
