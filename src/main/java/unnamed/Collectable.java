package unnamed;

/**
 * A call that gathers its request details into its extra info once it has run.
 */
public interface Collectable {
    void doCollect();
}
