package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow over Any that emits nothing.
 */
class ObjectReceiverOne : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {}
}
