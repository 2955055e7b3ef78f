package unnamed

/**
 * Combines a coroutine context holder and a sender, and exposes a MessageChannel.
 */
interface ChannelProvider<T> : CoroutineContextHolder, ChannelSender<T> {
    fun getChannel(): MessageChannel
}
