package unnamed;

import com.google.common.math.StatsAccumulator;

import java.util.function.ObjLongConsumer;

/**
 * The first argument must be a StatsAccumulator, or the cast throws ClassCastException.
 */
public final class LongConsumerAdapter implements ObjLongConsumer {
    @Override
    public final void accept(Object t, long u) {
        ((StatsAccumulator) t).add(u);
    }
}
