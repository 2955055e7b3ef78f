package unnamed;

import java.util.function.ObjLongConsumer;

/**
 * The first argument must be a LongCollector, or the cast throws ClassCastException.
 */
public final class LongConsumerAdapter implements ObjLongConsumer {
    @Override
    public final void accept(Object t, long u) {
        ((LongCollector) t).add(u);
    }
}
