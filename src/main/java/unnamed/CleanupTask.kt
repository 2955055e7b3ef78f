package unnamed

import java.io.IOException

class CleanupTask(name: String, private val entry: FrameConnection.Reader, private val offset: Int, private val length: Int) : QueueTask(name, true) {
    override fun runTask(): Long {
        val t = entry.outer
        // Write failures go to the outer connection's handleError instead of propagating. The task
        // always returns -1.
        try {
            t.writer.writeFrame(offset, length, true)
        } catch (e: IOException) {
            t.handleError(e)
        }
        return -1L
    }
}
