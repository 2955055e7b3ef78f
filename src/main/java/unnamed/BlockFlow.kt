/*
 * Wraps a suspending block as a Flow. Each collection runs the block with the collector as its
 * receiver.
 */
package unnamed

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

class BlockFlow<T>(@JvmField val collectBlock: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>() {
    override suspend fun collectSafely(collector: FlowCollector<T>) = collector.collectBlock()
}
