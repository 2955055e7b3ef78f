package unnamed;

/**
 * Marks a source of T values.
 */
public interface BaseSource<T> {
}
