/*
 * A bounded queue for many producers and many consumers, built on a ring of slots with a parallel
 * sequences array that says whose turn each slot is. A producer at tail t may write only when its
 * slot's sequence equals t, and it then publishes t+1. A consumer at index i may read only when
 * the sequence equals i+1, and it then publishes i+mask+1, which hands the slot to the producer
 * one lap later. Threads race on the two indices through tryClaimProducer and tryClaimConsumer,
 * and they retry when they lose.
 */
package unnamed;

public final class BoundedQueue<E> extends ArrayQueueBase<E> {

    public BoundedQueue(int bufferSize) {
        // Any requested size below 2 is raised to 2.
        super(Math.max(2, bufferSize));
    }

    @Override
    public final E peek() {
        // The slot at consumerIndex is read without checking its sequence, so this returns
        // whatever the slot holds, which is null once poll has cleared it.
        long offset = calcElementOffset(this.consumerIndex);
        return lpElement(this.buffer, offset);
    }

    @Override
    public final E poll() {
        // Spin until the slot's sequence shows a readable element, or the queue is seen as empty.
        while (true) {
            long index = this.consumerIndex;
            long offset = LongArrayQueue.arrayBase + ((mask & index) << LongArrayQueue.elementShift);
            long[] sequences = this.sequences;
            // Worked case with mask 3: a consumer at index 5 uses slot 1 and can read only after
            // the producer at tail 5 has stored sequence 6, which gives a difference of 0.
            long difference = LongArrayQueue.lvLongElement(offset, sequences) - (index + 1L);
            if (difference == 0L) {
                // Losing the claim means another consumer took this index, so continue re-reads
                // consumerIndex and tries again.
                if (tryClaimConsumer(index)) {
                    long slot = calcElementOffset(index);
                    E[] buffer = this.buffer;
                    Object e = lpElement(buffer, slot);
                    spElement(buffer, slot, null);
                    // In the example, storing 5 + 3 + 1 = 9 opens slot 1 to the producer at tail
                    // 9, one lap later; the element has already been nulled at this point.
                    LongArrayQueue.soLongElement(sequences, offset, index + mask + 1L);
                    return (E) e;
                }
                continue;
            }
            // A negative difference means no producer has published this slot yet, so the queue is
            // empty; a positive one means another consumer already moved past, and the loop
            // re-reads the index.
            if (difference < 0L) {
                return null;
            }
        }
    }

    @Override
    public final boolean offer(E value) {
        if (value != null) {
            long capacity = mask + 1L;
            // currentHead caches the last consumerIndex read; because it starts at Long.MAX_VALUE,
            // the first full check always reads the real index.
            long currentHead = Long.MAX_VALUE;
            do {
                long currentTail = this.producerIndex;
                long offset = LongArrayQueue.arrayBase + ((mask & currentTail) << LongArrayQueue.elementShift);
                long[] sequences = this.sequences;
                long difference = LongArrayQueue.lvLongElement(offset, sequences) - currentTail;

                if (difference == 0L) {
                    if (!tryClaimProducer(currentTail)) {
                        continue;
                    }
                    long index = calcElementOffset(currentTail);
                    spElement(this.buffer, index, value);
                    LongArrayQueue.soLongElement(sequences, offset, currentTail + 1L);
                    return true;
                } else if (difference < 0) {
                    // The slot still holds the element of the previous lap, so the queue is full.
                    long wrapPoint = currentTail - capacity;
                    // The queue is reported full only if consumerIndex, re-read here, has not
                    // passed tail minus capacity; otherwise the loop retries. With capacity 4,
                    // tail 9 gives a wrapPoint of 5, so a consumerIndex of 5 or less returns
                    // false.
                    if (wrapPoint <= currentHead) {
                        if (wrapPoint <= (currentHead = this.consumerIndex)) {
                            return false;
                        }
                    }
                }
            } while (true);
        } else {
            throw new NullPointerException("Null is not a valid element");
        }
    }

    @Override
    public final int size() {
        // The element count is the gap between the two indices, which are read one after the
        // other, so while other threads run the result can already be out of date.
        return (int) (this.producerIndex - this.consumerIndex);
    }

    @Override
    public final boolean isEmpty() {
        return this.producerIndex == this.consumerIndex;
    }
}
