package unnamed;

/**
 * Work that the engine hands to the app.
 */
public interface EngineDelegate {
}
