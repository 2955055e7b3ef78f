package unnamed;

/**
 * A value that a wrapper holds.
 */
public interface WrappedValue {
}
