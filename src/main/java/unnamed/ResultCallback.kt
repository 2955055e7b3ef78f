package unnamed

/**
 * A Callback whose result type is CallbackResult, whatever V is.
 */
interface ResultCallback<V> : Callback<CallbackResult>
