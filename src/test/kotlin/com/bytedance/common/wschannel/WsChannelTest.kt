/*
 * Tests the websocket channel client under Robolectric: a message round trip through the
 * converter, then how heartbeat timeouts and pong checks decide whether the client's connection is
 * replaced. client() builds a client that points at a closed local port and has two heartbeat
 * managers sharing one main-looper handler. ping() arms one of those managers. Each heartbeat test
 * then either advances the looper's virtual clock or runs a PongCheckTask by hand, and compares
 * client.connection by identity. Each heartbeat test cancels the current connection at the end.
 */
package com.bytedance.common.wschannel

import android.app.Application
import android.os.Looper
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.common.wschannel.converter.WsChannelMsgConverter
import com.bytedance.common.wschannel.heartbeat.HeartbeatManager
import com.bytedance.common.wschannel.model.Frame
import com.bytedance.common.wschannel.model.WsChannelMsg
import okhttp3.OkHttpClient
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DefaultWsConnection
import unnamed.PongCheckTask
import unnamed.WsChannelClient
import unnamed.WsChannelHandler
import unnamed.WsConnectionManager
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WsChannelTest {

    @Test
    fun messageRoundTripsAndMissingFieldsGetDefaults() {
        val msg = WsChannelMsg().apply {
            seqId = 5; logId = 6; service = 7; method = 8
            payloadEncoding = "pb"; payloadType = "text"; payload = byteArrayOf(1, 2, 3)
            msgHeaders = listOf(WsChannelMsg.MsgHeader().apply { key = "k"; value = "v" })
        }
        // Serializing and then parsing back must keep every field set on msg, including the single
        // header.
        val back = WsChannelMsgConverter.parseMsg(WsChannelMsgConverter.serializeMsg(msg))
        assertEquals(listOf(5L, 6L, 7, 8, "pb", "text"),
            listOf(back.seqId, back.logId, back.service, back.method, back.payloadEncoding, back.payloadType))
        assertArrayEquals(byteArrayOf(1, 2, 3), back.payload)
        assertEquals("k" to "v", back.msgHeaders.single().let { it.key to it.value })

        // A frame that carries only seqid is expected to parse to zeros, empty strings, an empty
        // payload and an empty header list, not nulls.
        val sparse = WsChannelMsgConverter.parseMsg(Frame.Builder().apply { seqid = 9L }.build().encode())
        assertEquals(listOf(9L, 0L, 0, 0, "", ""),
            listOf(sparse.seqId, sparse.logId, sparse.service, sparse.method, sparse.payloadEncoding, sparse.payloadType))
        assertEquals(0, sparse.payload.size)
        assertTrue(sparse.msgHeaders.isEmpty())
    }

    private fun client(): WsChannelClient {
        // Binding port 0 picks a free port, and closing the socket right away leaves a port
        // nothing listens on, so connect() needs no real server.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val client = WsChannelClient(OkHttpClient(), "ws://127.0.0.1:$closedPort/ws")
        val handler = WeakHandler(Looper.getMainLooper())
        // Both managers post to a handler on the main looper, so their timeout tasks run only when
        // the test drives that looper.
        client.compensationHeartbeat = HeartbeatManager(WsConnectionManager.HeartbeatCallback(client), handler)
        client.heartbeatMonitor = HeartbeatManager(WsConnectionManager.HeartbeatCallback(client), handler)
        client.connect()
        return client
    }

    /** What the ping sender does: flag the ping as unanswered and schedule its timeout. */
    private fun ping(heartbeat: HeartbeatManager) {
        // The flag marks the ping as unanswered; because timeoutTask is posted with a 1000 ms
        // delay, it runs only once the looper clock passes one second.
        heartbeat.pingTimedOut.set(true)
        heartbeat.handler.postDelayed(heartbeat.timeoutTask, 1000)
    }

    @Test
    fun heartbeatTimeoutReconnectsAndAPongClearsIt() {
        val client = client()
        val first = client.connection
        ping(client.compensationHeartbeat)
        // Two virtual seconds run the timeout while the flag is still set, so a new connection
        // object is expected and the flag is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotSame(first, client.connection)
        assertFalse(client.compensationHeartbeat.pingTimedOut.get())

        val second = client.connection
        ping(client.compensationHeartbeat)
        ping(client.heartbeatMonitor)
        // A pong check is bound to one connection; here it is still the client's current one, so
        // it is allowed to clear flags.
        val pong = PongCheckTask(WsChannelHandler(client), second as DefaultWsConnection)
        pong.run() // answers the compensating ping first
        assertFalse(client.compensationHeartbeat.pingTimedOut.get())
        assertTrue(client.heartbeatMonitor.pingTimedOut.get())
        pong.run() // then the regular one
        // Both flags are cleared by then, so the timeout tasks that run here must keep the same
        // connection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertSame(second, client.connection)
        client.connection.cancel()
    }

    @Test
    fun pongOfAReplacedConnectionChangesNothing() {
        val client = client()
        val old = client.connection as DefaultWsConnection
        // A second connect() replaces the connection, so old no longer matches client.connection.
        client.connect()
        ping(client.heartbeatMonitor)
        // A pong from the replaced connection must leave the monitor's flag set.
        PongCheckTask(WsChannelHandler(client), old).run()
        assertTrue(client.heartbeatMonitor.pingTimedOut.get())
        client.connection.cancel()
    }

    @Test
    fun closingSetsTheClosingState() {
        val client = client()
        // Handling onClosing with code 1000 is expected to leave the client in state 6.
        WsChannelHandler(client).onClosing((client.connection as DefaultWsConnection).webSocket, 1000, "bye")
        assertEquals(6, client.state)
        client.connection.cancel()
    }
}
