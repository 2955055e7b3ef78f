package unnamed;

import com.bytedance.common.wschannel.heartbeat.HeartbeatManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A web-socket channel: its current connection, its state and the heartbeats that watch it.
 */
public final class WsChannelClient {
    public final OkHttpClient httpClient;
    public final String url;
    public volatile WsConnection connection;
    public volatile int state;
    public HeartbeatManager compensationHeartbeat;
    public HeartbeatManager heartbeatMonitor;

    public WsChannelClient(OkHttpClient httpClient, String url) {
        this.httpClient = httpClient;
        this.url = url;
    }

    public void updateState(int state) {
        this.state = state;
    }

    /**
     * Drops the current connection, if any, and opens a new one.
     */
    public void connect() {
        WsConnection old = connection;
        if (old != null) {
            old.cancel();
        }
        Request request = new Request.Builder().url(url).build();
        connection = new DefaultWsConnection(httpClient.newWebSocket(request, new WsChannelHandler(this)));
    }
}
