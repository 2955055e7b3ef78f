package unnamed;

/**
 * Marks what can be disposed of.
 */
public interface Disposable {
}
