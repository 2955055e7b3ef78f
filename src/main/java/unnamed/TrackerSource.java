package unnamed;

/**
 * Gives the tracker of a retained component's lifecycle.
 */
public interface TrackerSource {
    RetainedLifecycle.Tracker getTracker();
}
