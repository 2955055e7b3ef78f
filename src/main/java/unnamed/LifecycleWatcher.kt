/*
 * Ties a job to a lifecycle: a destroyed lifecycle cancels the job at once, otherwise an observer
 * is registered until detach.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Job

/**
 * 当lifecycle在创建时已是DESTROYED状态，取消并立即分离
 */
class LifecycleWatcher(
    val lifecycle: Lifecycle,
    val minState: Lifecycle.State,
    val dispatchQueue: PendingDispatchQueue,
    cancellable: Job
) {

    private val observer = WatcherLifecycleObserver(this, cancellable)

    init {
        if(lifecycle.currentState === Lifecycle.State.DESTROYED) {
            cancellable.cancel(null)
            detach()
        } else {
            lifecycle.addObserver(observer)
        }
    }

    /**
     * Unregisters the observer, then marks the queue finished before draining it.
     */
    fun detach() {
        lifecycle.removeObserver(observer)
        dispatchQueue.finished = true
        dispatchQueue.drain()
    }

}
