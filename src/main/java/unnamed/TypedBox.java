/*
 * Generic Disposable class that declares no members of its own.
 */
package unnamed;

public final class TypedBox<T> implements Disposable {
}
