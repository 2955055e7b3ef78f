package unnamed

/** A property of a T whose value is a V. */
interface ReadableProperty<T, V>
