package unnamed

/** Something that gives results of type T. */
interface ResultSource<T>
