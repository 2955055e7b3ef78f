/*
 * Drives ProxyServer over raw loopback sockets against a JDK HttpServer in the same process that
 * echoes the method, query and body back. Both servers start once per class in start(), and stop()
 * shuts down only the echo server. exchange() writes a whole request, half-closes the socket and
 * reads until the proxy closes, so each reply is read in full. The tests cover plain relaying,
 * CONNECT tunnels, the status lines written for unparsable, truncated or unreachable requests, and
 * the end of the accept loop.
 */
package com.bytedance.ttnet.proxy

import android.app.Application
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProxyServerTest {

    companion object {
        private lateinit var origin: HttpServer
        private lateinit var proxy: ProxyServer

        @BeforeClass
        @JvmStatic
        fun start() {
            origin = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            // The echo reply is "<method> <raw query> <body>", so a GET with q=1 and no body
            // yields "GET q=1 " with a trailing space; POST gets 201 so its status line can be
            // told from GET's.
            origin.createContext("/echo") { ex ->
                val body = ex.requestBody.readBytes().decodeToString()
                val reply = "${ex.requestMethod} ${ex.requestURI.rawQuery} $body".toByteArray()
                ex.responseHeaders.add("X-Echo", "yes")
                ex.sendResponseHeaders(if (ex.requestMethod == "POST") 201 else 200, reply.size.toLong())
                ex.responseBody.use { it.write(reply) }
            }
            origin.start()
            proxy = ProxyServer()
            proxy.start()
        }

        @AfterClass
        @JvmStatic
        fun stop() = origin.stop(0)
    }

    /** Sends raw bytes to the proxy and reads what comes back until it closes the connection. */
    private fun exchange(request: String): String = Socket(InetAddress.getLoopbackAddress(), proxy.port).use { s ->
        s.soTimeout = 10_000
        s.getOutputStream().write(request.toByteArray())
        // Half-closing marks the end of the request while keeping the read side open, so
        // readBytes() returns when the proxy closes its end.
        s.shutdownOutput()
        s.getInputStream().readBytes().decodeToString()
    }

    private val originUrl get() = "http://127.0.0.1:${origin.address.port}"

    @Test
    fun relaysGetAndPostToTheServer() {
        // The proxy is expected to bind a loopback address on a port within 9000..9100.
        assertTrue(proxy.port in 9000..9100)
        assertTrue(proxy.serverSocket.inetAddress.isLoopbackAddress)

        val get = exchange("GET $originUrl/echo?q=1 HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n")
        assertTrue(get, get.startsWith("HTTP/1.1 200 OK\r\n"))
        // Only the header block is lowercased, and headers are matched with no space after the
        // colon ("x-echo:yes"), which is the form the proxy is expected to write.
        val head = get.substringBefore("\r\n\r\n").lowercase()
        assertTrue(head, "x-echo:yes" in head)
        assertTrue(head, "x-tt-request-ua:mnet" in head)
        // The relayed GET reply is expected to carry no content-length header, so the body ends
        // when the connection closes.
        assertFalse(head, "content-length" in head)
        assertEquals("GET q=1 ", get.substringAfter("\r\n\r\n"))

        val post = exchange("POST $originUrl/echo?q=2 HTTP/1.1\r\nHost: 127.0.0.1\r\nContent-Type: text/plain\r\nContent-Length: 5\r\n\r\nhello")
        assertTrue(post, post.startsWith("HTTP/1.1 201 Created\r\n"))
        assertTrue(post, "x-tt-request-ua:mnet" in post.lowercase())
        assertEquals("POST q=2 hello", post.substringAfter("\r\n\r\n"))
    }

    @Test
    fun connectOpensATunnel() {
        val echo = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // The echo peer accepts one client and copies its input back through a 4-byte buffer; a
        // daemon thread keeps a stuck accept from holding the JVM open.
        thread(isDaemon = true) { echo.accept().use { c -> c.getInputStream().copyTo(c.getOutputStream(), 4) } }
        Socket(InetAddress.getLoopbackAddress(), proxy.port).use { s ->
            s.soTimeout = 10_000
            s.getOutputStream().write("CONNECT 127.0.0.1:${echo.localPort} HTTP/1.1\r\nHost: x\r\n\r\n".toByteArray())
            val reply = StringBuilder()
            // Reads one byte at a time up to the blank line that ends the proxy's reply, so no
            // bytes from the tunnel are taken along with the header.
            while (!reply.endsWith("\r\n\r\n")) reply.append(s.getInputStream().read().toChar())
            assertTrue(reply.toString(), reply.startsWith("HTTP/1.1 200 Connection established"))
            s.getOutputStream().write("ping".toByteArray())
            // "ping" goes through the tunnel to the echo peer and must come back unchanged.
            assertEquals("ping", String(s.getInputStream().readNBytes(4)))
        }
        echo.close()
    }

    @Test
    fun malformedRequestLineGets491() {
        assertTrue(exchange("garbage\r\n\r\n").startsWith("HTTP/1.1 491 Parse Request Failed"))
    }

    @Test
    fun truncatedBodyAndUnreachableTunnelFail() {
        // Content-Length says 10 but only 4 bytes arrive before the half-close, and the proxy is
        // expected to answer 591.
        val cut = exchange("POST $originUrl/echo?q=3 HTTP/1.1\r\nContent-Length: 10\r\n\r\nhell")
        assertTrue(cut, cut.startsWith("HTTP/1.1 591 MNet Request Failed"))
        // The same closed-port trick makes the CONNECT target unreachable, and the test expects
        // 592.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val tunnel = exchange("CONNECT 127.0.0.1:$port HTTP/1.1\r\n\r\n")
        assertTrue(tunnel, tunnel.startsWith("HTTP/1.1 592 MNet Request Failed"))
    }

    @Test
    fun acceptLoopEndsWhenTheSocketCloses() {
        val server = ProxyServer()
        // The accept loop runs on its own thread; closing the server socket must end it within
        // five seconds.
        val loop = SocketAcceptThread(server).apply { start() }
        server.serverSocket.close()
        loop.join(5_000)
        assertFalse(loop.isAlive)
    }

    @Test
    fun unreachableServerGets591WithTheNetworkError() {
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val reply = exchange("GET http://127.0.0.1:$port/ HTTP/1.1\r\n\r\n")
        assertTrue(reply, reply.startsWith("HTTP/1.1 591 MNet Request Failed"))
        // The network error code is expected in a header written as "x-tt-mnet-err:-102".
        assertTrue(reply, "x-tt-mnet-err:-102" in reply)
    }
}
