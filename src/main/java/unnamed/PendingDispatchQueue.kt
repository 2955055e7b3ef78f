package unnamed

/**
 * Work held back while a lifecycle is below its minimum state; drain() runs what is queued.
 */
class PendingDispatchQueue {
    var finished = false
    private val queue = ArrayDeque<Runnable>()

    fun drain() {
        while (queue.isNotEmpty()) queue.removeFirst().run()
    }
}
