package unnamed

/**
 * A Flow2 over Any that declares no members of its own.
 */
class ObjectReceiverOne : Flow2<Any>
