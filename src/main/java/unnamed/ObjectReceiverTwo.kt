package unnamed

/**
 * A Flow2 over Any that declares no members of its own.
 */
class ObjectReceiverTwo : Flow2<Any>
