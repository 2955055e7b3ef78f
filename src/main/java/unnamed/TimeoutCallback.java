package unnamed;

/**
 * Told that the given timeout has run out.
 */
public interface TimeoutCallback {
    void onTimeout(long timeout);
}
