package unnamed;

import java.util.TreeSet;

/**
 * Creates a new empty {@link TreeSet} on each call.
 */
public final class TreeSetSupplier implements ObjectFactory<Object> {
    @Override
    public final Object create() {
        // Uses natural ordering, so added elements must be mutually Comparable.
        return new TreeSet<>();
    }
}
