package unnamed;

/**
 * A target that a resource of type T is loaded into.
 */
public interface ResourceTarget<T> {
}
