/*
 * Array-backed queue fields: a buffer plus consumer and producer positions.
 */
package unnamed;

public abstract class RingBufferQueue<E> extends ArrayQueueBase<Object> {

    public Object[] buffer;

    public long consumerIndex;

    public long producerIndex;
}
