/*
 * Combines BaseSource of T with Disposable and declares nothing further.
 */
package unnamed;

public interface TypedSource<T> extends BaseSource<T>, Disposable {
}
