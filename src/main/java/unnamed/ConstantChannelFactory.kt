/*
 * Supplies OkHttp with the same EventListener instance for every call.
 */
package unnamed

import okhttp3.Call
import okhttp3.EventListener

internal class ConstantChannelFactory(private val channel: EventListener) : EventListener.Factory {
    override fun create(call: Call): EventListener = channel
}
