package unnamed

/**
 * Shared helpers; also the module type of the home and common API bindings in NetworkModule.
 */
object SystemPropertyUtils
