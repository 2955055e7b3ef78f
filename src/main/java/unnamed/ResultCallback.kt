package unnamed

/**
 * A Callback whose result type is Unit, whatever V is.
 */
interface ResultCallback<V> : Callback<Unit>
