package unnamed;

import com.bytedance.common.utility.Logger;

public final class PongCheckTask implements Runnable {
    public final WsChannelClient.WsChannelHandler owner;
    public final WsConnection expected;

    public PongCheckTask(WsChannelClient.WsChannelHandler wsChannelHandler, DefaultWsConnection connection) {
        this.owner = wsChannelHandler;
        this.expected = connection;
    }

    @Override
    public final void run() {
        WsChannelClient client = this.owner.this$0;
        // Compared by reference. A pong that arrives for a connection that has since been replaced
        // changes no heartbeat state.
        if (this.expected != client.connection) {
            return;
        }
        // A pong answers the compensating ping if one is pending, else the regular heartbeat
        if (client.compensationHeartbeat.b.get()) {
            com.bytedance.common.wschannel.heartbeat.a heartbeat = client.compensationHeartbeat;
            Logger.d("WsChannelSdk_ok", "After compensating for ping, received pong");
            // Clears only the compensation state. Returning here leaves the regular monitor's
            // timeout scheduled.
            heartbeat.b.set(false);
            heartbeat.e.removeCallbacks(heartbeat.f);
            return;
        }
        HeartbeatMonitor monitor = client.heartbeatMonitor;
        Logger.d("WsChannelSdk_ok", "receive pong");
        monitor.awaitingPong.set(false);
        monitor.handler.removeCallbacks(monitor.timeoutTask);
    }
}
