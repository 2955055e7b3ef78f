/*
 * Handles a received pong on the WebSocket channel. If the connection the task was created for is
 * still the current one, it clears the timed-out flag and cancels the pending timeout task on
 * exactly one heartbeat manager.
 */
package unnamed;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.heartbeat.HeartbeatManager;

public final class PongCheckTask implements Runnable {
    public final WsChannelHandler owner;
    public final WsConnection expected;

    public PongCheckTask(WsChannelHandler wsChannelHandler, DefaultWsConnection connection) {
        this.owner = wsChannelHandler;
        this.expected = connection;
    }

    @Override
    public final void run() {
        WsChannelClient client = this.owner.channel;
        // A pong from a connection that has since been replaced is dropped, so it never resets the
        // current connection's heartbeat.
        if (this.expected != client.connection) {
            return;
        }
        // A pong answers the compensating ping if one is pending, else the regular heartbeat
        if (client.compensationHeartbeat.pingTimedOut.get()) {
            HeartbeatManager heartbeat = client.compensationHeartbeat;
            Logger.d("WsChannelSdk_ok", "After compensating for ping, received pong");
            heartbeat.pingTimedOut.set(false);
            // Clearing the flag and removing the timeout callback together keep the pending
            // timeout from firing for this ping.
            heartbeat.handler.removeCallbacks(heartbeat.timeoutTask);
            return;
        }
        HeartbeatManager monitor = client.heartbeatMonitor;
        Logger.d("WsChannelSdk_ok", "receive pong");
        monitor.pingTimedOut.set(false);
        monitor.handler.removeCallbacks(monitor.timeoutTask);
    }
}
