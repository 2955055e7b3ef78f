/*
 * Plain JUnit tests, run inside runBlocking, check the coroutine classes of this package. The
 * channel test follows values through a conflated channel, including the one dropped on
 * replacement and the one dropped on cancel. Further checks cover lazy and dispatched starts,
 * resuming from a runnable, and an event loop that runs one queued task per call. Two flows are
 * collected or summed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import kotlin.coroutines.suspendCoroutine

class CoroutineCopiesTest {

    @Test
    fun conflatedChannelKeepsTheLatestAndHandsItToAWaitingReceiver() = runBlocking {
        val dropped = mutableListOf<Int>()
        // The lambda receives each value the channel drops without delivering it.
        val channel = LockedConflatedChannel<Int> { dropped += it }
        channel.trySend(1)
        // The channel keeps one value, so sending 2 replaces 1, and 1 goes to the drop list.
        channel.trySend(2)
        assertEquals(2, channel.receive())
        assertEquals(listOf(1), dropped)

        // UNDISPATCHED runs receive until it suspends, so the send below finds a receiver already
        // waiting.
        val waiting = async(start = CoroutineStart.UNDISPATCHED) { channel.receive() }
        channel.send(3)
        assertEquals(3, waiting.await())

        channel.trySend(4)
        // Cancelling drops the buffered 4, and any later receive throws
        // ClosedReceiveChannelException.
        channel.cancel()
        assertEquals(listOf(1, 4), dropped)
        try {
            channel.receive()
            fail()
        } catch (expected: ClosedReceiveChannelException) {
        }
    }

    @Test
    fun startResumeAndDispatch() = runBlocking {
        var ran = false
        // The block does not run when the starter is built, only when start() is called.
        val lazy = CoroutineStarter(Dispatchers.Unconfined) { ran = true }
        assertFalse(ran)
        lazy.start()
        assertTrue(ran && lazy.isCompleted)

        // The continuation resumes with the block's result, 7, and a block that throws resumes it
        // with that exception instead.
        val value = suspendCoroutine { c -> DispatchedContinuation(c, c.context).start(CoroutineStart.DEFAULT, Unit) { 7 } }
        assertEquals(7, value)
        try {
            suspendCoroutine<Int> { c ->
                DispatchedContinuation(c, c.context).start(CoroutineStart.DEFAULT, Unit) { throw IllegalStateException("x") }
            }
            fail()
        } catch (expected: IllegalStateException) {
        }

        // Running the runnable resumes the suspended call, so the test goes on.
        suspendCancellableCoroutine { ResumeRunnable(it, Dispatchers.Unconfined).run() }

        val loop = ThreadWrapper(Thread.currentThread())
        // The launch is queued on the loop and not run, so ran stays true.
        CoroutineScope(loop).launch { ran = false }
        assertTrue(ran)
        // The first call runs the queued launch and returns true; the second finds nothing left
        // and returns false.
        assertTrue(loop.processNextEvent())
        assertFalse(ran || loop.processNextEvent())
    }

    @Test
    fun flows() = runBlocking {
        // The block's emissions are collected in order.
        assertEquals(listOf(1, 2), BlockFlow<Int> { emit(1); emit(2) }.toList())
        val counter = IntCounterFlow(1)
        counter.addToLast(2)
        counter.addToLast(3)
        // The value is 1 + 2 + 3 = 6.
        assertEquals(6, counter.value)
    }
}
