package unnamed

/**
 * Handler run on cancellation, as given to CancellableContinuation.invokeOnCancellation.
 */
abstract class CancellationHandler : (Throwable?) -> Unit {
    abstract fun onCancellation(cause: Throwable?)
}
