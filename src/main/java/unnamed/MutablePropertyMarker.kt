package unnamed

/** Marks a property that can also be set. */
interface MutablePropertyMarker
