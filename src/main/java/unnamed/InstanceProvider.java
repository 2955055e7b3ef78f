package unnamed;

/**
 * Supplies an instance of a binding.
 */
public interface InstanceProvider<T> {
    T get();
}
