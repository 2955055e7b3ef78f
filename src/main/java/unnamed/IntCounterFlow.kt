package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class IntCounterFlow(value: Int) : MutableSharedFlow<Int> by MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST),
    StateFlow<Int> {
    /**
     * Seeds one value so the replay cache is not empty before addToLast runs.
     */
    init {
        tryEmit(value)
    }

    fun addToLast(value: Int) {
        // Reading the last value and emitting the sum under one lock keeps concurrent additions
        // from losing updates.
        synchronized(this) {
            tryEmit(this.value + value)
        }
    }

    /** The last value emitted, the only one replayed. */
    override val value: Int get() = replayCache.last()
}
