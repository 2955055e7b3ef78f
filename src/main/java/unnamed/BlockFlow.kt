package unnamed

import kotlinx.coroutines.flow.AbstractFlow

/**
 * Holds a suspend block that runs with a FlowCollector receiver, built on AbstractFlow.
 */
class BlockFlow<T>(@JvmField val collectBlock: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>()
