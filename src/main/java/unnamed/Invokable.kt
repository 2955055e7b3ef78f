package unnamed

/**
 * A function that takes no arguments.
 */
interface Invokable<out R> : BaseFunction<R> {
    /** Calls the function. */
    operator fun invoke(): R
}
