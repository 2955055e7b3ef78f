package unnamed;

/**
 * The channel a heartbeat belongs to.
 */
public final class ChannelInfo {
}
