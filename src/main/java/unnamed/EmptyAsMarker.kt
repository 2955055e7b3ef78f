/*
 * Declares a memberless GenericMarker implementation typed over Any.
 */
package unnamed

internal class EmptyAsMarker : GenericMarker<Any>
