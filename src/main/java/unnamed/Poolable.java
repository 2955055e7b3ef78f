package unnamed;

/**
 * Marks an object that a pool hands out and takes back.
 */
public interface Poolable {
}
