package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ArrayDeque
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal val OFFER_SUCCESS = SemaphoreToken("OFFER_SUCCESS")
internal val POLL_FAILED = SemaphoreToken("POLL_FAILED")
internal val ALREADY_SELECTED = SemaphoreToken("ALREADY_SELECTED")
internal val EMPTY = SemaphoreToken("EMPTY")

/**
 * Base of the project's channels. The subclass keeps the buffer (offerInternal, pollInternal);
 * this class keeps the receivers that wait for an element and the closed state, and gives the
 * send, receive, close and cancel calls.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class AbstractChannel<E>(@JvmField protected val onUndeliveredElement: ((E) -> Unit)?) : ChannelSender<E> {
    private val receivers = ArrayDeque<Receive<E>>() // guarded by itself
    private var onClose: ((Throwable?) -> Unit)? = null

    @Volatile
    protected var closedForSend: Closed<E>? = null
        private set

    protected abstract val isBufferAlwaysEmpty: Boolean
    protected abstract val isBufferAlwaysFull: Boolean
    protected abstract val isBufferFull: Boolean
    protected abstract val isBufferEmpty: Boolean
    protected abstract val bufferDebugString: String

    /** Stores the element or hands it to a waiting receiver; gives OFFER_SUCCESS or the Closed state. */
    protected abstract fun offerInternal(element: E): Any

    /** Takes the stored element; gives POLL_FAILED when there is none, or the Closed state. */
    protected abstract fun pollInternal(): Any?

    protected abstract fun pollSelectInternal(select: SelectInstance<*>): Any?

    /** The first waiting receiver, taken off the queue, else the Closed state, else null. */
    protected fun takeFirstReceiveOrPeekClosed(): ReceiveOrClosed<E>? =
        synchronized(receivers) { receivers.pollFirst() ?: closedForSend }

    /** Queues the receiver while the channel is open and its buffer empty; false otherwise. */
    protected open fun enqueueReceiveInternal(receive: Receive<E>): Boolean = synchronized(receivers) {
        if (closedForSend != null || !isBufferEmpty) return false
        receivers.addLast(receive)
        true
    }

    /** Called once by cancel, after the channel is closed. */
    protected open fun onCancelIdempotent(wasClosed: Boolean) {}

    override fun trySend(element: E): Any {
        val result = offerInternal(element)
        return if (result is Closed<*>) ChannelResult.closed<Unit>(result.closeCause) else ChannelResult.success(Unit)
    }

    /** A conflated buffer never fills, so send does not suspend. */
    override suspend fun send(element: E) {
        val result = offerInternal(element)
        if (result is Closed<*>) throw result.sendException
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun receive(): E {
        while (true) {
            val result = pollInternal()
            if (result is Closed<*>) throw result.receiveException
            if (result !== POLL_FAILED) return result as E
            val received = suspendCancellableCoroutine { cont ->
                // Not queued when an element came in meanwhile or the channel closed: poll again.
                if (!enqueueReceiveInternal(Receive(cont))) cont.resume(POLL_FAILED)
            }
            if (received !== POLL_FAILED) return received as E
        }
    }

    override fun close(cause: Throwable?): Boolean {
        val closed = Closed<E>(cause)
        val waiting = synchronized(receivers) {
            if (closedForSend != null) return false
            closedForSend = closed
            receivers.toList().also { receivers.clear() }
        }
        waiting.forEach { it.resumeClosed(closed) }
        onClose?.invoke(cause)
        return true
    }

    override fun invokeOnClose(handler: (Throwable?) -> Unit) {
        val closed = synchronized(receivers) {
            closedForSend ?: run { onClose = handler; return }
        }
        handler(closed.closeCause)
    }

    /** Closes the channel and drops what it holds. */
    fun cancel(cause: Throwable? = null) {
        onCancelIdempotent(!close(cause))
    }

    override fun toString() = "${javaClass.simpleName}$bufferDebugString"
}

/** A receiver waiting for an element, or the closed state that ends all waiting. */
interface ReceiveOrClosed<in E> {
    /** What offerInternal gives after handing the element over. */
    val offerResult: Any

    /** Claims the receiver for the element; null when it can no longer take one. */
    fun tryResumeReceive(element: E): Any?

    fun completeResumeReceive(element: E)
}

@OptIn(InternalCoroutinesApi::class)
class Receive<in E>(private val cont: CancellableContinuation<Any?>) : ReceiveOrClosed<E> {
    private var token: Any? = null

    override val offerResult: Any get() = OFFER_SUCCESS

    override fun tryResumeReceive(element: E): Any? = cont.tryResume(element, null).also { token = it }

    override fun completeResumeReceive(element: E) = cont.completeResume(token!!)

    fun resumeClosed(closed: Closed<*>) = cont.resumeWithException(closed.receiveException)
}

class Closed<in E>(@JvmField val closeCause: Throwable?) : ReceiveOrClosed<E> {
    override val offerResult: Any get() = this
    override fun tryResumeReceive(element: E): Any? = null
    override fun completeResumeReceive(element: E) {}

    val sendException: Throwable get() = closeCause ?: ClosedSendChannelException("Channel was closed")
    val receiveException: Throwable get() = closeCause ?: ClosedReceiveChannelException("Channel was closed")
}

interface SelectInstance<in R> {
    fun trySelect(): Boolean
}

class UndeliveredElementException(message: String, cause: Throwable) : RuntimeException(message, cause)

/** Calls the handler with the element and gives back, instead of throwing, what the handler threw. */
fun <E> ((E) -> Unit).callUndeliveredElementCatchingException(element: E): UndeliveredElementException? =
    try {
        invoke(element)
        null
    } catch (e: Throwable) {
        UndeliveredElementException("Exception in undelivered element handler for $element", e)
    }
