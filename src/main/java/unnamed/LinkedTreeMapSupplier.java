package unnamed;

import com.google.gson.internal.LinkedTreeMap;

/**
 * Each call returns a new, empty LinkedTreeMap, so callers never share one.
 */
public final class LinkedTreeMapSupplier implements Supplier<Object> {
    @Override
    public final Object create() {
        return new LinkedTreeMap<>();
    }
}
