package unnamed

import unnamed.MediaType.Companion.toMediaTypeOrNull

class InMemoryResponseBody(
        @JvmField val mediaType: String?,
        @JvmField val length: Long,
        source: BufferedSourceImpl
) : ResponseBodyBase() {
    @JvmField
    val source: BufferedSource = source

    /**
     * The string is converted on every call; a null mediaType gives a null content type.
     */
    override fun contentType(): MediaType? = this.mediaType?.toMediaTypeOrNull()
    override fun contentLength(): Long = this.length
    override fun source(): BufferedSource = this.source
}
