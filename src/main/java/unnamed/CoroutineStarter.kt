package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
internal class CoroutineStarter<T>(context: CoroutineContext, block: suspend CoroutineContextHolder.() -> T) :
    AbstractCoroutine<T>(context, true, false), CoroutineContextHolder {
    /**
     * Created but not started; it runs only when onStart dispatches it.
     */
    private val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    /**
     * Dispatches the created coroutine.
     */
    override fun onStart() {
        try {
            continuation.intercepted().resume(Unit)
        } catch (e: Throwable) {
            // A failure while dispatching completes this coroutine with it instead of being thrown.
            resumeWith(Result.failure(e))
        }
    }
}
