package com.bytedance.common.wschannel.heartbeat;

import android.os.Handler;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.collection.WeakHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ChannelInfo;
import unnamed.WsConnectionManager;

public final class HeartbeatManager {
    public HeartbeatPolicy.PingConfig pingConfig;
    public final Handler handler;
    public final AtomicBoolean pingTimedOut = new AtomicBoolean(false);
    /**
     * Runs after a ping was sent. It reconnects only if the ping is still flagged as timed out.
     */
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            // getAndSet clears the flag, so one timeout causes at most one reconnect. If the flag
            // is already clear, the ping was answered.
            if (!HeartbeatManager.this.pingTimedOut.getAndSet(false)) {
                return;
            }
            Logger.d("WsChannelSdk_ok", "Compensate for ping timeout, prepare to reconnect");
            PingListener listener = HeartbeatManager.this.listener;
            if (listener != null) {
                // The cast holds because the constructor only accepts a HeartbeatCallback as the
                // listener.
                WsConnectionManager.reconnect(((WsConnectionManager.HeartbeatCallback) listener).owner);
            }
        }
    };
    public final PingListener listener;
    public ChannelInfo channel;

    public interface PingListener {

    }

    public HeartbeatManager(WsConnectionManager.HeartbeatCallback callback, WeakHandler handler) {
        this.listener = callback;
        this.handler = handler;
    }
}
