package unnamed;

/**
 * A callback invoked without arguments.
 */
public interface Callback<S> {
    /**
     * The method takes no arguments and does not use type parameter S.
     */
    void call();

}
