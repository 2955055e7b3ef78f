package unnamed;

import com.bytedance.common.utility.Logger;

/**
 * Logs that the connection is closing and passes state 6 to the channel.
 */
public final class ClosingRunnable implements Runnable {
    public final WsChannelHandler handler;

    public ClosingRunnable(WsChannelHandler wsChannelHandler) {
        this.handler = wsChannelHandler;
    }

    @Override
    public final void run() {
        Logger.d("WsChannelSdk_ok", "----------onClosing--------");
        // handler and its channel must be non-null when this runs, or a NullPointerException is
        // thrown.
        handler.channel.updateState(6);
    }
}
