package com.bytedance.common.wschannel.heartbeat;

public final class HeartbeatPolicy {
    /**
     * The ping settings of a heartbeat.
     */
    public static final class PingConfig {
    }
}
