package unnamed;

/**
 * Implements EventHandler without declaring any members of its own.
 */
public final class NoOpHandler implements EventHandler {
}
