package com.bytedance.common.wschannel.heartbeat;

/**
 * Marker interface with no methods.
 */
public interface HeartbeatListener {
}
