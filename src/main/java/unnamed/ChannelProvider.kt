package unnamed

/**
 * Combines a coroutine context holder and a sender, and exposes the channel it sends to.
 */
interface ChannelProvider<T> : CoroutineContextHolder, ChannelSender<T> {
    fun getChannel(): ChannelSender<T>
}
