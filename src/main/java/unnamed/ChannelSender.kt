/*
 * Declares a channel's sending operations: immediate, suspending, closing and close callbacks.
 */
package unnamed

interface ChannelSender<in E> {
    fun trySend(element: E): Any

    fun close(cause: Throwable?): Boolean

    fun invokeOnClose(handler: (Throwable?) -> Unit)

    suspend fun send(element: E)
}
