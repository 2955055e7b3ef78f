package unnamed

/**
 * Base of the holders.
 */
abstract class BaseHolder
