package unnamed;

/**
 * Something that hands loaded resources to its Callback.
 */
public interface ResourceCallbackHost {
    interface Callback {
    }
}
