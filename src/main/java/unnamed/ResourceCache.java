package unnamed;

/**
 * A cache of loaded resources, held beside a loader by PairedCacheLoader.
 */
public interface ResourceCache {
}
