package unnamed;

/**
 * Base of the shared singleton values.
 */
public abstract class AbstractSingletonKey {
}
