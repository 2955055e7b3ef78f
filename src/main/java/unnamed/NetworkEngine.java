package unnamed;

/**
 * A built network engine.
 */
public abstract class NetworkEngine {
}
