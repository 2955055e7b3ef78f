package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * A ViewModel that holds a retained component; onReset runs when the ViewModel is cleared.
 */
public abstract class ScopedModel extends ViewModel {
    public abstract RetainedLifecycle.Tracker getTracker();

    public abstract void onReset();

    @Override
    protected void onCleared() {
        onReset();
    }
}
