package unnamed

/**
 * Collects values as Any?, so the type of collected values is not bound to T.
 */
class TypedFlowCollector<T> : FlowCollector<Any?>
