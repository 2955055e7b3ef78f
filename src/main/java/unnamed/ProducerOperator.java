package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ProducerOperator<T> implements EventStream.Operator {
    public final TaskScheduler upstream;

    public ProducerOperator(TaskScheduler upstream, int bufferSize) {
        this.upstream = upstream;
        // A non-positive size falls back to RingBufferConfig.size.
        if (bufferSize <= 0) {
            bufferSize = RingBufferConfig.size;
        }
    }


    @Override
    public final Object call(Object obj) {
        RequestTrackingSubscriber<Object> child = (RequestTrackingSubscriber<Object>) obj;
        new ProducerSubscriber<T>(upstream, child);
        
        throw null;
    }

    public static final class ProducerSubscriber<T> extends RequestTrackingSubscriber<T>
        implements ScheduledAction {
        public final AtomicLong requested = new AtomicLong();
        public final AtomicLong wip = new AtomicLong();

        public long emitted;
        public volatile boolean done;

        public ProducerSubscriber(TaskScheduler upstream, RequestTrackingSubscriber<Object> actual) {
            ((DefaultTaskScheduler) upstream).getClass();
            throw null;
        }

        @Override
        public final void call() {
            long e = emitted;
            // Starts at 1 for the increment that let this caller into the drain.
            long missed = 1L;

            long r;
            for (;;) {
                r = requested.get();

                while (r != e) {
                    throw null;
                }

                if (r == e) {
                    break;
                }
                
                emitted = e;
                // Subtracts the passes handled; a nonzero result means drain() was requested again
                // meanwhile, so the loop repeats.
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
            throw null;
        }

        public final void drain() {
            // Only the caller that raises wip from zero runs the drain; later callers just add a
            // pass.
            if (wip.getAndIncrement() == 0) {

                throw null;
            }
        }

        @Override
        public final void onCompleted() {
            // Ignored once unsubscribed or already terminated, so only one terminal event is
            // handled.
            if (subscriptions.unsubscribed || done) {
                return;
            }

            // Set before drain() so the drain sees the terminal state.
            done = true;

            drain();
        }

        @Override
        public final void onError(Throwable e) {
            if (subscriptions.unsubscribed || done) {
                StreamPlugins.instance.getErrorHandler().getClass();
                return;
            }

            done = true;
            drain();
        }

        @Override
        public final void onNext(T t) {
            if (subscriptions.unsubscribed || done) {
                return;
            }

            throw null;

        }
    }

}
