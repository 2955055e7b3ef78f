package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import rx.internal.util.RxRingBuffer;

/**
 * Producer and consumer indices of the sequenced array queues; a producer or consumer claims an
 * index by moving it on with compare-and-set.
 */
public abstract class ArrayQueueBase<E> extends LongArrayQueue<E> {
    private static final AtomicLongFieldUpdater<ArrayQueueBase> PRODUCER =
            AtomicLongFieldUpdater.newUpdater(ArrayQueueBase.class, "producerIndex");
    private static final AtomicLongFieldUpdater<ArrayQueueBase> CONSUMER =
            AtomicLongFieldUpdater.newUpdater(ArrayQueueBase.class, "consumerIndex");

    public volatile long producerIndex;
    public volatile long consumerIndex;

    /** A queue of the default ring buffer size. */
    public ArrayQueueBase() {
        this(RxRingBuffer.SIZE);
    }

    public ArrayQueueBase(int capacity) {
        super(capacity);
    }

    public final boolean tryClaimProducer(long index) {
        return PRODUCER.compareAndSet(this, index, index + 1);
    }

    public final boolean tryClaimConsumer(long index) {
        return CONSUMER.compareAndSet(this, index, index + 1);
    }
}
