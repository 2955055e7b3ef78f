package unnamed;

import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Each call returns a new, empty sorted map; with no comparator given, keys must be mutually
 * comparable.
 */
public final class SkipListMapFactory implements ObjectFactory<Object> {
    @Override
    public final Object create() {
        return new ConcurrentSkipListMap();
    }
}
