package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Base class for sources whose subscription rejects a null observer and reports
 * errors thrown while subscribing before rethrowing them wrapped in a
 * {@link NullPointerException}.
 */
public abstract class SafeSubscribeSource implements EventSource {

    @Override
    public final void subscribe(EventObserver observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) { // NOPMD
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown first. Anything else is reported to RxJavaPlugins and then
            // wrapped, because subscribe declares no checked exceptions.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Implement this method in subclasses to handle the incoming {@link EventObserver}s.
     *
     * @param observer the incoming {@code EventObserver}, never {@code null}
     */
    public abstract void subscribeActual(EventObserver observer);

}
