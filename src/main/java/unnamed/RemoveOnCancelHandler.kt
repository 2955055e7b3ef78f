package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

class RemoveOnCancelHandler(private val node: LockFreeLinkedListNode) : CancellationHandler() {
    /**
     * Runs the same node call for every cause, null included.
     */
    override fun onCancellation(cause: Throwable?) {
        node.A()
    }

    /**
     * Forwards to onCancellation, so both entry points behave the same.
     */
    override fun invoke(cause: Throwable?) {
        onCancellation(cause)
    }

    override fun toString() = "RemoveOnCancel[$node]"
}
