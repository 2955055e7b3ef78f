package unnamed;

/**
 * Builds retained components: the singleton component they come from and their tracker.
 */
public final class ComponentBuilder {
    public Object singletonComponent;
    public TrackerSource trackerSource;
}
