/*
 * Wraps a sequence so that its iterator lazily discards the first count items on the first hasNext
 * or next call, then yields the rest; drop adds to the count instead of nesting wrappers.
 */
package unnamed

/**
 * A sequence that skips the given number of items of the underlying sequence.
 */
internal class LimitedSequence<T>(
        private val sequence: Sequence<T>,
        private val count: Int
) : Sequence<T>, DropTakeSequence<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var left = count
        val iterator = sequence.iterator()

        override fun next(): T {
            while (left > 0 && this.iterator.hasNext()) {
                this.iterator.next()
                --left
            }
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            while (left > 0 && iterator.hasNext()) {
                this.iterator.next()
                --left
            }
            return iterator.hasNext()
        }
    }

    /**
     * Count 3 followed by drop(2) iterates the original sequence and skips 5 items; if the sum
     * overflows to a negative number, this sequence is wrapped instead.
     */
    override fun drop(n: Int): Sequence<T> {
        val remaining = count + n
        return if (remaining < 0) LimitedSequence(this, n) else LimitedSequence(sequence, remaining)
    }
}
