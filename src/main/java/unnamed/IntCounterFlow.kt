package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl

class IntCounterFlow(value: Int) : SharedFlowImpl<Int>(BufferOverflow.DROP_OLDEST), ValueFlow<Int> {
    /**
     * Seeds one value so the buffer is non-null before addToLast runs.
     */
    init {
        tryEmit(value)
    }

    fun addToLast(value: Int) {
        // Reading the last value and emitting the sum under one lock keeps concurrent additions
        // from losing updates.
        synchronized(this) {
            val buffer = buffer!!
            // Position of the last replayed value in the ring buffer
            val index = (replayIndex + (head + bufferSize - replayIndex).toInt() - 1L).toInt()
            // Masking assumes a power-of-two buffer, e.g. head 5 + bufferSize 3 - 1 = 7, slot 7 of
            // 8.
            tryEmit((buffer[(buffer.size - 1) and index] as Int) + value)
        }
    }
}
