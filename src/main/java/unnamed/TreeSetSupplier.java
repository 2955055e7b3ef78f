package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.util.TreeSet;

/**
 * Creates a new empty {@link TreeSet} on each call.
 */
public final class TreeSetSupplier implements ObjectConstructor<Object> {
    @Override
    public final Object construct() {
        // Uses natural ordering, so added elements must be mutually Comparable.
        return new TreeSet<>();
    }
}
