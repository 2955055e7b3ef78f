package unnamed

import kotlin.coroutines.CoroutineContext

open class DispatchedContinuation<T> (
    @JvmField val continuation: CoroutineContinuation<T>,
    context: CoroutineContext
) : CoroutineBase<T>(context, true), CallStackFrame {
    /**
     * The wrapped continuation is the caller frame only if it is a CallStackFrame; otherwise null.
     */
    final override fun getCallerFrame(): CallStackFrame? = continuation as? CallStackFrame
    final override fun getStackTraceElement(): StackTraceElement? = null
    final override val isReusable: Boolean get() = true

    /**
     * Resumes through the intercepted continuation, whereas resumeWithValue resumes the wrapped
     * one directly.
     */
    override fun resumeCancellableWith(value: Any?) {
        val intercepted = KtxUtils.intercepted(continuation)
        CoreUtils.resumeCancellable(null, CoreUtils.toResult(value), intercepted)
    }

    override fun resumeWithValue(value: Any?) {
        continuation.resumeWith(CoreUtils.toResult(value))
    }
}
