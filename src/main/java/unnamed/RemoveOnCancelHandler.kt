/*
 * On cancellation, with any cause or none, removes its node from the lock-free list; invoke and
 * onCancellation act the same.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

@OptIn(InternalCoroutinesApi::class)
class RemoveOnCancelHandler(private val node: LockFreeLinkedListNode) : CancellationHandler() {
    override fun onCancellation(cause: Throwable?) {
        node.remove()
    }

    override fun invoke(cause: Throwable?) {
        onCancellation(cause)
    }

    override fun toString() = "RemoveOnCancel[$node]"
}
