package unnamed;

/**
 * Watches the engine's network events.
 */
public interface EngineObserver {
}
