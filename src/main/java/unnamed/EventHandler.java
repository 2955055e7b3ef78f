package unnamed;

/**
 * Base of the event handlers.
 */
public interface EventHandler {
}
