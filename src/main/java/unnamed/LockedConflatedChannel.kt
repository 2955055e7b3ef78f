/*
 * Implements a conflated channel that holds at most one buffered element behind a ReentrantLock,
 * where a new send replaces any unreceived element and passes the old one to onUndeliveredElement.
 * A send first tries to hand its element to a waiting receiver, then stores it; a poll takes the
 * stored element and resets the slot to EMPTY. Receiver completion and waiter cancellation run
 * after the lock is released.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class LockedConflatedChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : AbstractChannel<E>(onUndeliveredElement) {
    private val lock = ReentrantLock()
    public override val isBufferAlwaysEmpty: Boolean get() = false
    public override val isBufferAlwaysFull: Boolean get() = false
    public override val isBufferFull: Boolean get() = false

    @Suppress("UNCHECKED_CAST")
    override fun offerInternal(element: E): Any {
        var receive: ReceiveOrClosed<E>? = null
        lock.withLock {
            // A channel closed for sending returns its close token and stores nothing.
            closedForSend?.let { return it }
            if (value === EMPTY) {
                // hand the element straight to a waiting receiver, if there is one
                while (true) {
                    // A receiver whose resume attempt fails is skipped and the next one is tried;
                    // when no receivers are left, the element is stored.
                    receive = takeFirstReceiveOrPeekClosed() ?: break
                    if (receive is Closed) return receive!!
                    if (receive!!.tryResumeReceive(element) != null) return@withLock
                }
            }
            var result: UndeliveredElementException? = null
            if (value !== EMPTY) {
                // The handler gets the replaced element before it is overwritten; a handler
                // failure is thrown only after the new element is stored.
                result = onUndeliveredElement?.callUndeliveredElementCatchingException(value as E)
            }
            value = element
            if (result != null) throw result
            return OFFER_SUCCESS
        }
        // complete the hand-off outside of the lock
        receive!!.completeResumeReceive(element)
        return receive!!.offerResult
    }

    override fun enqueueReceiveInternal(receive: Receive<E>): Boolean =
        lock.withLock { super.enqueueReceiveInternal(receive) }

    /**
     * EMPTY marks an unoccupied slot, so null can still be held as an element.
     */
    private var value: Any? = EMPTY // guarded by lock

    override val isBufferEmpty: Boolean get() {
        return lock.withLock { value === EMPTY }
    }

    override fun pollInternal(): Any? =
        lock.withLock {
            val value = this.value
            if (value === EMPTY) return closedForSend ?: POLL_FAILED
            this.value = EMPTY
            return value
        }

    override fun pollSelectInternal(select: SelectInstance<*>): Any? =
        lock.withLock {
            val value = this.value
            if (value === EMPTY) return closedForSend ?: POLL_FAILED
            // The select must be won before the slot is cleared, so a lost select leaves the
            // element in place.
            if (!select.trySelect()) return ALREADY_SELECTED
            this.value = EMPTY
            return value
        }

    @Suppress("UNCHECKED_CAST")
    override fun onCancelIdempotent(wasClosed: Boolean) {
        var undeliveredElementException: UndeliveredElementException? = null
        lock.withLock {
            val value = this.value
            if (value !== EMPTY) {
                undeliveredElementException = onUndeliveredElement?.callUndeliveredElementCatchingException(value as E)
            }
            this.value = EMPTY
        }
        // cancel the waiters outside of the lock
        super.onCancelIdempotent(wasClosed)
        // rethrow a failure of the undelivered element handler
        undeliveredElementException?.let { throw it }
    }

    override val bufferDebugString get() = "(value=$value)"
}
