/*
 * Reconnects a channel through its connect, which cancels any current connection before opening a
 * new one; HeartbeatCallback ties a heartbeat's ping listener to its channel.
 */
package unnamed;

import com.bytedance.common.wschannel.heartbeat.HeartbeatManager;

public final class WsConnectionManager {

    public static void reconnect(WsChannelClient owner) {
        owner.connect();
    }

    /**
     * Lets a heartbeat reconnect the channel that it watches.
     */
    public static final class HeartbeatCallback implements HeartbeatManager.PingListener {
        public final WsChannelClient owner;

        public HeartbeatCallback(WsChannelClient owner) {
            this.owner = owner;
        }
    }
}
