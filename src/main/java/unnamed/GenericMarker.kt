package unnamed

/**
 * Marks a type that carries T.
 */
interface GenericMarker<T>
