/*
 * Declares a generic, memberless GenericMarker implementation typed over Any.
 */
package unnamed

internal class TypedAsMarker<T> : GenericMarker<Any>
