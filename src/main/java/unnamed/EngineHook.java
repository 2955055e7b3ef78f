package unnamed;

/**
 * A hook the engine calls around its requests.
 */
public interface EngineHook {
}
