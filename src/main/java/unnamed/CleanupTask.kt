package unnamed

import okhttp3.internal.concurrent.Task
import okhttp3.internal.http2.Http2Connection

class CleanupTask(name: String, private val connection: Http2Connection, private val offset: Int, private val length: Int) : Task(name, true) {
    override fun runOnce(): Long {
        // Write failures go to the connection's failConnection instead of propagating. The task
        // always returns -1.
        connection.writePing(true, offset, length)
        return -1L
    }
}
