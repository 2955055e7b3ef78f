/*
 * Checks an inflating source, an in-memory response body, a file request body and the cacheability
 * rule. Compressed data comes from the JDK's Deflater and okio Buffers, and responses are built in
 * memory, so no network is used.
 */
package unnamed

import java.io.File
import java.util.zip.Deflater
import java.util.zip.Inflater
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OkioOkHttpCopiesTest {
    @Test
    fun inflaterSourceInflatesADeflatedBuffer() {
        // Repeated text compresses well, so one deflate call fits the whole deflated form into a
        // single 64 KiB array.
        val text = "chat history ".repeat(2000)
        val deflater = Deflater().apply { setInput(text.toByteArray()); finish() }
        val out = ByteArray(65536)
        val deflated = Buffer().write(out, 0, deflater.deflate(out))
        // The source keeps reading until the inflater finishes, giving back all 26000 characters
        // (13 × 2000).
        assertEquals(text, InflaterSource(deflated, Inflater()).buffer().readUtf8())
    }

    @Test
    fun bodiesGiveTheirContentTypeAndLength() {
        // Content type and length are taken from the constructor arguments as given.
        val body = InMemoryResponseBody("text/plain", 5, Buffer().writeUtf8("hello"))
        assertEquals("text/plain", body.contentType().toString())
        assertEquals(5, body.contentLength())
        assertEquals("hello", body.string())

        val file = File.createTempFile("upload", ".jpg").apply { writeText("image bytes"); deleteOnExit() }
        // The length comes from the file: 11 bytes for "image bytes".
        val upload = FileRequestBody(file, "image/jpeg".toMediaType())
        val sink = Buffer()
        upload.writeTo(sink)
        assertEquals("image/jpeg", upload.contentType().toString())
        assertEquals(11, upload.contentLength())
        assertEquals("image bytes", sink.readUtf8())
    }

    /**
     * Builds a response with the given code, adding headers from the varargs as name and value
     * pairs taken two at a time.
     */
    private fun response(code: Int, vararg headers: String) = Response.Builder()
        .request(Request.Builder().url("http://localhost/").build()).protocol(Protocol.HTTP_1_1)
        .code(code).message("m").apply { headers.toList().chunked(2).forEach { header(it[0], it[1]) } }.build()

    @Test
    fun cacheStrategyFollowsItsRules() {
        val plain = Request.Builder().url("http://localhost/").build()
        assertTrue(CacheStrategy.Factory.isCacheable(plain, response(200)))
        // A 500 response is not cacheable.
        assertFalse(CacheStrategy.Factory.isCacheable(plain, response(500)))
        // A temporary redirect needs explicit freshness or visibility.
        assertFalse(CacheStrategy.Factory.isCacheable(plain, response(302)))
        assertTrue(CacheStrategy.Factory.isCacheable(plain, response(302, "Cache-Control", "max-age=60")))
        // no-store on either side forbids caching.
        assertFalse(CacheStrategy.Factory.isCacheable(plain, response(200, "Cache-Control", "no-store")))
        // no-store on the request side is checked separately, against a plain 200 response.
        val noStore = plain.newBuilder().header("Cache-Control", "no-store").build()
        assertFalse(CacheStrategy.Factory.isCacheable(noStore, response(200)))
    }
}
