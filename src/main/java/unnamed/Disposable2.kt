/*
 * Declares a single-method contract for releasing whatever an implementation holds.
 */
package unnamed

public interface Disposable2 {

    public fun dispose()
}
