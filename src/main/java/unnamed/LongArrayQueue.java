package unnamed;

import rx.internal.util.unsafe.ConcurrentCircularArrayQueue;
import rx.internal.util.unsafe.UnsafeAccess;
import sun.misc.Unsafe;

public abstract class LongArrayQueue<E> extends ConcurrentCircularArrayQueue<E> {

    public static final long arrayBase;
    public static final int elementShift;
    public final long[] sequences;

    public LongArrayQueue(int capacity) {
        super(capacity);

        // pad data on either end with some empty slots.
        int size = (int) (mask + 1L);
        // Adds 32 longs of padding at each end. arrayBase skips the leading 32, which is 256
        // bytes.
        sequences = new long[(size << SPARSE_SHIFT) + 64];
        // each slot starts out holding its own index
        for (long i = 0; i < size; i++) {
            // Each slot is 1 << SPARSE_SHIFT longs apart. When SPARSE_SHIFT is 0, the offsets
            // are 0, 8, 16 bytes and so on.
            final long offset = (mask & i) << elementShift;
            // This is an ordered (lazy) store. lvLongElement reads the slot back with a volatile
            // read.
            soLongElement(sequences, arrayBase + offset, i);
        }
    }

    static {
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        final int longAryScale = unsafe.arrayIndexScale(long[].class);
        // The shift of 3 assumes 8-byte longs, so the class fails at load time otherwise.
        if (8 != longAryScale) {
            throw new IllegalStateException("Unexpected long[] element size");
        }
        elementShift = SPARSE_SHIFT + 3;
        arrayBase = unsafe.arrayBaseOffset(long[].class) + (32 << (elementShift - SPARSE_SHIFT));
    }

    public static void soLongElement(long[] buffer, long offset, long e) {
        UnsafeAccess.UNSAFE.putOrderedLong(buffer, offset, e);
    }

    public static long lvLongElement(long offset, long[] buffer) {
        return UnsafeAccess.UNSAFE.getLongVolatile(buffer, offset);
    }

}
