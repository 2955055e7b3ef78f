/*
 * Exposes an integer mode and a nullable ThreadSafeHeap, read by getQueue and passed to attach.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.ThreadSafeHeap

@OptIn(InternalCoroutinesApi::class)
interface Scheduler {
    fun getMode(): Int
    fun setMode(mode: Int)

    fun getQueue(): ThreadSafeHeap<*>?

    fun attach(entry: ThreadSafeHeap<*>?)
}
