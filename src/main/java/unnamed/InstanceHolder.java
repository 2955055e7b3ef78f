/*
 * A single volatile static slot that starts as null, so a write to it is visible to every thread
 * that reads it.
 */
package unnamed;

public final class InstanceHolder {
    public static volatile InstanceHolder instance;
}
