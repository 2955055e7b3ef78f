package unnamed

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Job

/**
 * Cancels the job and detaches the watcher once the lifecycle is destroyed.
 */
class WatcherLifecycleObserver(private val watcher: LifecycleWatcher, private val job: Job) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            job.cancel(null)
            watcher.detach()
        }
    }
}
