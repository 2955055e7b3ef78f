package unnamed

/**
 * Every call gets the same listener instance, so it is shared across calls.
 */
internal class ConstantChannelFactory(private val channel: EventListener) : EventListener.Factory {
    override fun create(it: HttpCall): EventListener = channel
}
