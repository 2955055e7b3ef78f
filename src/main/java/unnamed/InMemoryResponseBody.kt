/*
 * A response body that serves a fixed source and length, and parses its media type string on every
 * call.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

class InMemoryResponseBody(
        @JvmField val mediaType: String?,
        @JvmField val length: Long,
        source: BufferedSource
) : ResponseBody() {
    @JvmField
    val source: BufferedSource = source

    /**
     * A media type string that is null or cannot be parsed gives a null content type.
     */
    override fun contentType(): MediaType? = this.mediaType?.toMediaTypeOrNull()
    override fun contentLength(): Long = this.length
    override fun source(): BufferedSource = this.source
}
