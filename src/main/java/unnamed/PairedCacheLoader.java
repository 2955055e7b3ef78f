/*
 * Callback that only holds a ResourceCache and a ResourceLoader together, with no behaviour of its
 * own.
 */
package unnamed;

public final class PairedCacheLoader implements ResourceCallbackHost.Callback {
    public final ResourceCache cache;
    public final ResourceLoader loader;

    public PairedCacheLoader(ResourceCache cache, ResourceLoader loader) {
        this.cache = cache;
        this.loader = loader;
    }
}
