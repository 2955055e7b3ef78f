/*
 * Abstract queue base that carries a volatile consumer index, so writes to it are visible across
 * threads; subclasses supply the queue operations.
 */
package unnamed;

import java.util.AbstractQueue;

import rx.internal.util.unsafe.UnsafeAccess;

public abstract class ConsumerIndexedQueue<E> extends AbstractQueue<E> {

    public volatile long consumerIndex;

    // Resolves the field offset of consumerIndex
    static {
        UnsafeAccess.addressOf(ConsumerIndexedQueue.class, "consumerIndex");
    }
}
