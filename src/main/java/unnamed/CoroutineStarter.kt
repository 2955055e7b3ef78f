package unnamed

import kotlin.coroutines.CoroutineContext

internal class CoroutineStarter<T>(context: CoroutineContext, block: suspend CoroutineContextHolder.() -> T) :
    BaseCoroutine<T>(context, false) {
    /**
     * Created but not started; it runs only when startCoroutine dispatches it.
     */
    private val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    /**
     * Dispatches the created coroutine.
     */
    override fun startCoroutine() {
        try {
            resumeCancellableWith(null, Result.success(Unit), continuation.intercepted())
        } catch (e: Throwable) {
            // A failure while dispatching goes to dispatcherFailure instead of being thrown.
            dispatcherFailure(e, this)
        }
    }
}
