package unnamed;

/**
 * Declares a generic interface with three type parameters and no methods.
 */
public interface TriFunction<T1, T2, R> {
}
