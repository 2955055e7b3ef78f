package unnamed

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Event loop on one thread: tasks dispatched to it queue up, and run one at a time when that
 * thread calls processNextEvent.
 */
abstract class EventLoopImplBase : CoroutineDispatcher() {
    protected abstract val thread: Thread

    private val queue = ConcurrentLinkedQueue<Runnable>()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        // Wakes the loop's thread in case it is parked waiting for work.
        if (Thread.currentThread() !== thread) LockSupport.unpark(thread)
    }

    /** Runs the next queued task; false when there was none. */
    fun processNextEvent(): Boolean {
        val task = queue.poll() ?: return false
        task.run()
        return true
    }
}
