/*
 * Lazy view of a collection whose elements pass through function each time it is iterated,
 * streamed or visited with forEach, so results are recomputed on every pass.
 */
package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;

import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.StreamSupport;

public final class TransformedIterable extends FluentIterable<Object> {
    public final Function function;
    public final Iterable source;

    public TransformedIterable(Collection collection, Function transform) {
        super();
        this.source = collection;
        this.function = transform;
    }

    @Override
    public final void forEach(Consumer consumer) {
        // A null consumer fails here, before any element is visited.
        consumer.getClass();
        source.forEach(new MappingConsumer(consumer, function));
    }

    @Override
    public final Iterator<Object> iterator() {
        return Iterators.transform(source.iterator(), function::apply);
    }

    @Override
    public final Spliterator<Object> spliterator() {
        // Wraps the source spliterator in a sequential stream only to map it, then returns the
        // mapped spliterator.
        return StreamSupport.stream(source.spliterator(), false).map(function).spliterator();
    }
}
