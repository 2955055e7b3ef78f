package unnamed;

/**
 * Where a request's read data ends up.
 */
public interface ByteSink2 {
}
