package unnamed;

/**
 * The lifecycle of a component retained across configuration changes.
 */
public interface RetainedLifecycle {
    /** Follows one retained component's lifecycle. */
    interface Tracker {
    }
}
