/*
 * Adds one element to a Guava immutable collection builder, picking the builder type by kind: 0
 * for a list, 1 for a set, and any other value for a sorted set.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;

import java.util.function.BiConsumer;

public final class BuilderAccumulator implements BiConsumer {
    public final int kind;

    public BuilderAccumulator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object builder, Object element) {
        // The builder passed in must match kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((ImmutableList.Builder) builder).add(element);
                break;
            case 1:
                ((ImmutableSet.Builder) builder).add(element);
                break;
            default:
                ((ImmutableSortedSet.Builder) builder).add(element);
                break;
        }
    }
}
