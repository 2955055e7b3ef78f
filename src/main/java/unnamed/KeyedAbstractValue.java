package unnamed;

/**
 * Base of the values of type T kept under a key.
 */
public abstract class KeyedAbstractValue<T> {
}
