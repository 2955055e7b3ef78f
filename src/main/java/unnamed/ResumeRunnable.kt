package unnamed

class ResumeRunnable constructor(
    @JvmField val target: CancellableTarget,
    @JvmField val continuation: CoroutineBlock
) : Runnable {

    override fun run() {
        val cancellableContinuation = this.target
        // Dispatches only while the target is still active; otherwise the run does nothing.
        if (cancellableContinuation.isActive) {
            SystemPropertyUtils.dispatch(continuation, cancellableContinuation)
        }
    }
}
