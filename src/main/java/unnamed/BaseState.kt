package unnamed

/**
 * A state made of a value, if any, and a flag.
 */
open class BaseState<T>(@JvmField val value: T?, @JvmField val flag: Boolean)
