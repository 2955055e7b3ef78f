/*
 * Adapts a consumer by running each input through mapper first and passing the result on. Raw
 * types mean no compile-time type checks.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;

public final class MappingConsumer implements Consumer {
    public final Consumer consumer;
    public final Function mapper;

    public MappingConsumer(Consumer consumer, Function mapper) {
        this.consumer = consumer;
        this.mapper = mapper;
    }

    @Override
    public final void accept(Object t) {
        // If mapper throws, the exception propagates and the downstream consumer is never called.
        Object r = this.mapper.apply(t);
        this.consumer.accept(r);
    }
}
