/*
 * Exercises a set of network helpers under Robolectric: a looping executor, an engine builder, a
 * proxy-change listener, a finished-request notifier, a cache-verify interceptor and the upload
 * stream steps. Some tests turn on global switches on CdnCacheVerifier and ReqTicketLogger and add
 * verify rules, and tearDown resets all of them after every test so that settings cannot leak into
 * the next test. Tests that need real traffic start a loopback HttpServer on a port the system
 * picks and stop it in a finally block.
 */
package unnamed

import J.N
import android.app.Application
import android.content.Intent
import android.net.Proxy
import android.net.ProxyInfo
import android.os.Looper
import com.bytedance.frameworks.baselib.network.http.BaseRequestContext
import com.bytedance.frameworks.baselib.network.http.exception.CdnCacheVerifyException
import com.bytedance.ttnet.http.HttpRequestInfo
import com.sun.net.httpserver.HttpServer
import com.ttnet.org.chromium.net.ProxyChangeListener
import com.ttnet.org.chromium.net.impl.CronetExceptionImpl
import com.ttnet.org.chromium.net.impl.CronetUrlRequest
import com.ttnet.org.chromium.net.impl.CronetUrlRequestContext
import com.ttnet.org.chromium.net.impl.DataSink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ProxySelector
import java.net.URI
import java.net.SocketTimeoutException
import java.net.URL
import java.nio.ByteBuffer
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CronetHelpersTest {

    /**
     * Runs after each test. The verifier flag, its rule list and the ticket logger flag are static
     * state that later tests would otherwise inherit, so clearing the rules matters as much as
     * turning the flags off.
     */
    @After
    fun tearDown() {
        CdnCacheVerifier.enabled = false
        CdnCacheVerifier.rules.clear()
        ReqTicketLogger.enabled = false
    }

    @Test
    fun loopingExecutorRunsPostedTasksUntilTheTimeout() {
        val loop = LoopingExecutor()
        val ran = mutableListOf<Int>()
        // Tasks are posted from another thread, and that thread is joined before looping, so all
        // three are queued when loop starts. The loop runs them in posting order. With nothing
        // more posted, it ends after 200 ms with SocketTimeoutException.
        Thread { (1..3).forEach { i -> loop.execute { ran += i } } }.apply { start(); join() }
        val timeout = assertThrows(SocketTimeoutException::class.java) { loop.loop(200) }
        assertEquals(listOf(1, 2, 3), ran)
        // once ended, the loop only reports how it ended
        loop.execute { ran += 4 }
        // The second loop call rethrows the very same exception object instead of waiting again,
        // and task 4 never runs, as the unchanged list shows.
        assertSame(timeout, assertThrows(SocketTimeoutException::class.java) { loop.loop(200) })
        assertEquals(listOf(1, 2, 3), ran)
    }

    @Test
    fun builderKeepsTheUserAgentGivenElseTheDefault() {
        // The cast to CronetUrlRequestContext exposes settings, so the user agent can be read back
        // from what build returns.
        val given = object : CronetEngineBuilder() {}.setUserAgent("agent/1").build() as CronetUrlRequestContext
        assertEquals("agent/1", given.settings.userAgent)
        val plain = object : CronetEngineBuilder() {}.build() as CronetUrlRequestContext
        // Without setUserAgent, the agent equals EngineDefaults.defaultValue(null), so the
        // expected default is computed from that call rather than written as a literal.
        assertEquals(EngineDefaults.defaultValue(null), plain.settings.userAgent)
    }

    @Test
    fun proxyBroadcastReachesTheNetworkStack() {
        val app = RuntimeEnvironment.getApplication()
        ProxyChangeListener().start(app, 7)
        val uri = URI("http://h.example/")
        // The system's selection is captured before any broadcast, so it can be compared after the
        // second broadcast.
        val system = ProxySelector.getDefault().select(uri)
        app.sendBroadcast(Intent(Proxy.PROXY_CHANGE_ACTION)
            .putExtra(Proxy.EXTRA_PROXY_INFO, ProxyInfo.buildDirectProxy("proxy.example", 3128)))
        // Robolectric delivers broadcasts on the main looper, so the looper must be idled before
        // the receiver has run.
        shadowOf(Looper.getMainLooper()).idle()
        // The expected proxy is built unresolved, so the comparison does not depend on DNS for the
        // proxy host.
        val told = java.net.Proxy(java.net.Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy.example", 3128))
        assertEquals(listOf(told), N.PROXY_SELECTOR.select(uri))
        // a broadcast without settings has the stack read the system's again
        app.sendBroadcast(Intent(Proxy.PROXY_CHANGE_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(system, N.PROXY_SELECTOR.select(uri))
    }

    @Test
    fun requestFinishedNotifierCallsTheRequestsListener() {
        val got = mutableListOf<FinishedRequestInfo>()
        val record = FinishedRequestRecord("https://h.example/")
        // The CronetUrlRequest is built from a lambda that records what it receives. Running the
        // notifier must pass it the very record it was given, exactly once.
        RequestFinishedNotifier(CronetUrlRequest { got += it }, record).run()
        assertEquals(listOf<FinishedRequestInfo>(record), got)
    }

    /**
     * Builds a 200 response around info. The X-TT-VERIFY-ID header is added only when echo is
     * non-null, so a null echo stands for a response that omits the id. The chain's second
     * argument is null.
     */
    private fun response(echo: String?, info: HttpRequestInfo) = InterceptorChain<RemoteBody, HttpRequestInfo>(
        HttpResponse("", 200, listOfNotNull(echo?.let { Header("X-TT-VERIFY-ID", it) }), RemoteBody { "".byteInputStream() }, info),
        null
    )

    @Test
    fun cacheVerifyInterceptorAddsItsHeadersAndRejectsAWrongEcho() {
        // Verification and ticket logging are turned on, and one rule is added for a host and path
        // prefix. tearDown undoes all three.
        CdnCacheVerifier.enabled = true
        CdnCacheVerifier.rules += CdnCacheVerifier.VerifyRule("api.service.example", "/cdn/")
        ReqTicketLogger.enabled = true
        val interceptor = CacheVerifyInterceptor()
        val original = HttpRequest("GET", "https://api.service.example/cdn/a?x=1&x=1&y=2", listOf(Header("A", "b")), null, HttpRequest.Metrics())
        // Request-side intercept returns a new request. Duplicate query pairs are removed
        // (x=1&x=1&y=2 becomes x=1&y=2), and the ticket and verify-id headers are added.
        val request = interceptor.intercept(original)

        assertEquals("https://api.service.example/cdn/a?x=1&y=2", request.url)
        assertNotNull(request.getHeader("X-SS-REQ-TICKET"))
        val id = request.getHeader("X-TT-VERIFY-ID").value
        // The original still has its single header, so the headers go onto the new request, not
        // onto the one passed in.
        assertEquals(1, original.headers.size)

        val matched = HttpRequestInfo()
        // Response-side intercept with the echoed id sets cdnVerifyValue to 2. A different echo
        // raises CdnCacheVerifyException after the value is set to 3.
        interceptor.intercept(request, response(id, matched))
        assertEquals(2, matched.cdnVerifyValue)
        val wrong = HttpRequestInfo()
        assertThrows(CdnCacheVerifyException::class.java) { interceptor.intercept(request, response("other", wrong)) }
        assertEquals(3, wrong.cdnVerifyValue)

        // A path outside the rule's /cdn/ prefix gets no verify id. The request is built with null
        // Metrics.
        val unmatched = interceptor.intercept(HttpRequest("GET", "https://api.service.example/other", listOf(), null, null))
        assertNull(unmatched.getHeader("X-TT-VERIFY-ID"))

        // a CDN host's response is checked too, whatever kind of request context it carries
        CdnCacheVerifier.rules += CdnCacheVerifier.VerifyRule("cdn.example", "/")
        // The cdn.example rule has the prefix "/", so this path matches and the request takes part
        // in verification.
        val cdn = interceptor.intercept(HttpRequest("GET", "https://cdn.example/a", listOf(), null, null))
        val cdnWrong = HttpRequestInfo().apply { reqContext = BaseRequestContext() }
        assertThrows(CdnCacheVerifyException::class.java) { interceptor.intercept(cdn, response("other", cdnWrong)) }
        assertEquals(3, cdnWrong.cdnVerifyValue)
    }

    @Test
    fun uploadStepsOpenTheOutputWriteAndReportFailures() {
        val received = StringBuilder()
        // Port 0 lets the system pick a free port. The handler records the body and answers 204
        // with no response body (-1).
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex -> received.append(ex.requestBody.readBytes().decodeToString()); ex.sendResponseHeaders(204, -1); ex.close() }
        server.start()
        try {
            val request = UploadRequest()
            val connection = URL("http://127.0.0.1:${server.address.port}/").openConnection() as HttpURLConnection
            // A direct executor runs submitted steps on the calling thread, so their effects are
            // visible as soon as run or submit returns.
            val direct = Executor { it.run() }
            // The payload writer writes through the stream's channel and then closes its output
            // stream, which ends the upload body.
            val stream = UploadRequest.Stream(request, direct, connection, { sink, payload ->
                (sink as UploadRequest.Stream).channel.write(ByteBuffer.wrap(payload as ByteArray))
                sink.outputStream.close()
            }, "hello".toByteArray())
            // Running the opener opens the connection's output and calls the writer. By the time
            // responseCode is read, the server has the full body.
            UrlOutputChannelOpener(stream).run()
            assertEquals(204, connection.responseCode)
            assertEquals("hello", received.toString())

            // A writer that throws, together with a null payload, gives a stream whose failure is
            // routed through handler.handle. The request then holds a CronetExceptionImpl with the
            // message "System error".
            val failing = UploadRequest.Stream(request, direct, connection, { _, _ -> error("no data") }, null)
            failing.submit { failing.handler.handle(failing, null) }
            assertTrue(request.error is CronetExceptionImpl)
            assertEquals("System error", request.error.message)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun writeTaskHandsTheBufferOnOnlyWhileReading() {
        val request = UploadRequest()
        val written = mutableListOf<ByteBuffer>()
        // The task holds an UploadSink whose callback records each buffer it is passed, a DataSink
        // and a one-byte buffer.
        val task = WriteTask(UploadRequest.UploadSink(request) { _, _, buffer -> written += buffer }, DataSink(), ByteBuffer.allocate(1))
        // In the request's starting state, run forwards nothing.
        task.run()
        assertTrue(written.isEmpty())
        // With state 5 set, run forwards the buffer once and leaves the state at 4.
        request.state.set(5)
        task.run()
        assertEquals(1, written.size)
        assertEquals(4, request.state.get())
    }
}
