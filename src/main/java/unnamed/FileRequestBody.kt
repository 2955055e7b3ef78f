/*
 * Sends a file as an OkHttp request body, using the given media type and the file's length at the
 * time of the call.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class FileRequestBody(@JvmField val file: File, @JvmField val contentType: MediaType?) : RequestBody() {
    override fun contentType(): MediaType? = this.contentType
    override fun contentLength(): Long = this.file.length()

    @Throws(IOException::class)
    override fun writeTo(bufferedSink: BufferedSink) {
        // Opens a fresh stream on each write and closes it after copying, so the body can be
        // written more than once.
        FileInputStream(this.file).source().use { source ->
            bufferedSink.writeAll(source)
        }
    }
}
