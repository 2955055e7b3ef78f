package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class)
class ResumeRunnable constructor(
    @JvmField val target: CancellableContinuation<Unit>,
    @JvmField val dispatcher: CoroutineDispatcher
) : Runnable {

    override fun run() {
        val cancellableContinuation = this.target
        // Resumes, on this thread as if dispatched there, only while the target is still active;
        // otherwise the run does nothing.
        if (cancellableContinuation.isActive) {
            with(cancellableContinuation) { dispatcher.resumeUndispatched(Unit) }
        }
    }
}
