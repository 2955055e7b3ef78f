package unnamed

/**
 * A sequence whose drop can merge with its own skipping instead of wrapping it again.
 */
internal interface DropTakeSequence<T> : Sequence<T> {
    fun drop(n: Int): Sequence<T>
}
