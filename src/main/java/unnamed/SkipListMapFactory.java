/*
 * A Gson object constructor that returns a new empty ConcurrentSkipListMap on each call, with keys
 * kept in natural order.
 */
package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentSkipListMap;

public final class SkipListMapFactory implements ObjectConstructor<Object> {
    @Override
    public final Object construct() {
        return new ConcurrentSkipListMap();
    }
}
