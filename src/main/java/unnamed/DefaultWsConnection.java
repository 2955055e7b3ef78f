package unnamed;

import okhttp3.WebSocket;

/**
 * A channel connection over an OkHttp web socket.
 */
public final class DefaultWsConnection implements WsConnection {
    public final WebSocket webSocket;

    public DefaultWsConnection(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    @Override
    public void cancel() {
        webSocket.cancel();
    }
}
