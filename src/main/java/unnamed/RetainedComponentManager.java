package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Keeps an activity's retained component in a ViewModel.
 */
public final class RetainedComponentManager {
    /** Reached from the application: builds retained components. */
    public interface BuilderEntryPoint {
        ComponentBuilder componentBuilder();
    }

    /** The ViewModel that holds the retained component. */
    public static final class RetainedViewModel extends ViewModel {
        public final RetainedComponent component;

        public RetainedViewModel(RetainedComponent component) {
            this.component = component;
        }
    }
}
