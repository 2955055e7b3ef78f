/*
 * Holds a single shared DefaultInstance, created when the class initializes.
 */
package unnamed;

public final class DefaultHolder {
    public static final DefaultInstance instance = new DefaultInstance();
}
