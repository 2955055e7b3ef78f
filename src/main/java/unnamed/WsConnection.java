package unnamed;

/**
 * One connection of a channel.
 */
public interface WsConnection {
    void cancel();
}
