package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.logging.Logger

class FileResponseBody(@JvmField val file: File, @JvmField val contentType: MediaType?) : RequestBodyBase() {
    override fun contentType(): MediaType? = this.contentType
    /**
     * The length is read from the file at call time, not when the body is built.
     */
    override fun contentLength(): Long = this.file.length()

    @Throws(IOException::class)
    override fun writeTo(bufferedSink: BufferedSink) {
        val logger: Logger = LoggerHolder.logger

        // use closes the source even when writeAll throws.
        SystemPropertyUtils.toSource(FileInputStream(this.file)).use { source ->
            bufferedSink.writeAll(source)
        }
    }
}
