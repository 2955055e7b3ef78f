package unnamed

/**
 * Each method takes the caller's continuation explicitly and returns Any?.
 */
abstract class SequenceScope<in T> {
    abstract fun yield(value: T, continuation: CoroutineContinuation<in Unit>): Any?

    abstract fun yieldAll(elements: Iterator<T>, continuation: CoroutineContinuation<in Unit>): Any?
}
