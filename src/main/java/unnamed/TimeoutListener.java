package unnamed;

/**
 * Told that the given timeout has run out.
 */
public interface TimeoutListener {
    void onTimeout(long timeout);
}
