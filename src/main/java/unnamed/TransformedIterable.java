package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.function.Consumer;

/**
 * A lazy view: each element of source passes through function when read, so later changes to the
 * collection show through.
 */
public final class TransformedIterable extends IterableBase {
    public final TransformFunction function;
    public final Iterable source;

    public TransformedIterable(Collection collection, TransformFunction transform) {
        super();
        this.source = collection;
        this.function = transform;
    }

    @Override
    public final void forEach(Consumer consumer) {
        // A null consumer throws NullPointerException before the source is touched.
        consumer.getClass();
        source.forEach(new com.google.common.collect.b(consumer, 3, function));
    }

    @Override
    public final Iterator<Object> iterator() {
        return new TransformedIterator(source.iterator(), function);
    }

    @Override
    public final Spliterator<Object> spliterator() {
        return SpliteratorUtils.map(source.spliterator(), function);
    }
}
