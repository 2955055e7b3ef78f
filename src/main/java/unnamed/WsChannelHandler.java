/*
 * Listens on a channel's web socket, and when closing begins it runs a ClosingRunnable for the
 * channel synchronously instead of posting it.
 */
package unnamed;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Hands the web socket's events to its channel.
 */
public final class WsChannelHandler extends WebSocketListener {
    public final WsChannelClient channel;

    public WsChannelHandler(WsChannelClient channel) {
        this.channel = channel;
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        new ClosingRunnable(this).run();
    }
}
