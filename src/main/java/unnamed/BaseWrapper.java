package unnamed;

/**
 * Base of the wrappers.
 */
public abstract class BaseWrapper {
}
