package unnamed;

/**
 * A source of events that observers can subscribe to.
 */
public interface EventSource<T> {
    /**
     * Subscribes the given <code>eventObserver</code> to this source.
     *
     * @param eventObserver an <code>eventObserver</code> that will be notified of
     *                           events from this source.
     */
    void subscribe(EventObserver<? super T> eventObserver);
}
