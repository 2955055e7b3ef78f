package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects values as Any? and drops them, so the type of collected values is not bound to T.
 */
class TypedFlowCollector<T> : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
