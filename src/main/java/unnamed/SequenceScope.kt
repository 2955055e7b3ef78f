package unnamed

import kotlin.coroutines.Continuation

/**
 * Each method takes the caller's continuation explicitly and returns Any?.
 */
abstract class SequenceScope<in T> {
    abstract fun yield(value: T, continuation: Continuation<Unit>): Any?

    abstract fun yieldAll(elements: Iterator<T>, continuation: Continuation<Unit>): Any?
}
