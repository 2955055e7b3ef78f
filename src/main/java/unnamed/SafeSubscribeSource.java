package unnamed;

/**
 * Base class for sources whose subscription rejects a null observer and reports
 * errors thrown while subscribing before rethrowing them wrapped in a
 * {@link NullPointerException}.
 */
public abstract class SafeSubscribeSource implements Subscribable {

    @Override
    public final void subscribe(Observer2 observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) { // NOPMD
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown first. Anything else is reported to RxPlugins and then
            // wrapped, because subscribe declares no checked exceptions.
            ApiConfig.throwIfFatal(e);
            RxPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Implement this method in subclasses to handle the incoming {@link Observer2}s.
     *
     * @param observer the incoming {@code Observer2}, never {@code null}
     */
    public abstract void subscribeActual(Observer2 observer);

}
