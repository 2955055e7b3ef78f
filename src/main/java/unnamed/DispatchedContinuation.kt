package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
open class DispatchedContinuation<T> (
    @JvmField val continuation: Continuation<T>,
    context: CoroutineContext
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {
    /**
     * The wrapped continuation is the caller frame only if it is a CoroutineStackFrame; otherwise null.
     */
    final override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame
    final override fun getStackTraceElement(): StackTraceElement? = null
    final override val isScopedCoroutine: Boolean get() = true

    /**
     * Resumes through the intercepted continuation, whereas afterResume resumes the wrapped
     * one directly.
     */
    override fun afterCompletion(state: Any?) {
        val intercepted = continuation.intercepted()
        intercepted.resumeWith(toResult(state))
    }

    override fun afterResume(state: Any?) {
        continuation.resumeWith(toResult(state))
    }

    /** The final state as a Result: the failure this coroutine completed with, else its value. */
    @Suppress("UNCHECKED_CAST")
    private fun toResult(state: Any?): Result<T> =
        getCompletionExceptionOrNull()?.let { Result.failure(it) } ?: Result.success(state as T)
}
