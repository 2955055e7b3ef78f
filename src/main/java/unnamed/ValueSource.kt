package unnamed

/** Something that gives values of type T. */
interface ValueSource<T>
