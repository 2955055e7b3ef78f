/*
 * RxJava 1 operator that pairs a child subscriber with a scheduler and a buffer size.
 * ProducerSubscriber keeps a requested count, an emitted count and a work-in-progress counter.
 * Terminal events set done, store any error and call drain. The call method is the drain loop: it
 * compares requested with emitted, and once they are equal it subtracts the missed count from wip,
 * returning when the result reaches zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;
import rx.functions.Action0;
import rx.internal.util.RxRingBuffer;
import rx.plugins.RxJavaPlugins;

public final class ProducerOperator<T> implements Observable.Operator {
    public final rx.Scheduler upstream;
    public final int bufferSize;

    public ProducerOperator(rx.Scheduler upstream, int bufferSize) {
        this.upstream = upstream;
        // A non-positive size falls back to RxRingBuffer.SIZE.
        if (bufferSize <= 0) {
            bufferSize = RxRingBuffer.SIZE;
        }
        this.bufferSize = bufferSize;
    }


    @Override
    public final Object call(Object obj) {
        RequestTrackingSubscriber<Object> child = (RequestTrackingSubscriber<Object>) obj;
        new ProducerSubscriber<T>(upstream, child);
        
        throw null;
    }

    public static final class ProducerSubscriber<T> extends RequestTrackingSubscriber<T>
        implements Action0 {
        /**
         * Count of items asked for downstream, compared against emitted on each pass of the drain
         * loop.
         */
        public final AtomicLong requested = new AtomicLong();
        /**
         * drain increments this counter and the loop in call subtracts from it, so a drain request
         * made while the loop runs is counted for another pass.
         */
        public final AtomicLong wip = new AtomicLong();

        /**
         * Used only by the drain loop, which reads it into a local and writes it back before
         * updating wip.
         */
        public long emitted;
        /**
         * Declared volatile so that the flag set by onCompleted or onError is visible to other
         * threads.
         */
        public volatile boolean done;
        public Throwable error;

        public ProducerSubscriber(rx.Scheduler upstream, RequestTrackingSubscriber<Object> actual) {
            upstream.getClass();
            throw null;
        }

        @Override
        public final void call() {
            long e = emitted;
            // Starts at 1 to match the single wip increment that let this caller into the loop.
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
                // A nonzero result means drain was called again during the pass, so the loop
                // repeats. For example, wip 3 minus missed 1 leaves 2, and the next pass subtracts
                // 2.
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
            throw null;
        }

        public final void drain() {
            // Only the call that moves wip from 0 enters; the others just raise the counter for
            // the running loop to pick up.
            if (wip.getAndIncrement() == 0) {

                throw null;
            }
        }

        @Override
        public final void onCompleted() {
            // Events after unsubscribing or after a terminal event are dropped.
            if (isUnsubscribed() || done) {
                return;
            }

            done = true;

            drain();
        }

        @Override
        public final void onError(Throwable e) {
            // A second terminal event, or one after unsubscribing, does not overwrite error or
            // done.
            if (isUnsubscribed() || done) {
                RxJavaPlugins.getInstance().getErrorHandler().getClass();
                return;
            }

            // error is written before the volatile done, so a thread that sees done set also sees
            // the error.
            error = e;
            done = true;
            drain();
        }

        @Override
        public final void onNext(T t) {
            if (isUnsubscribed() || done) {
                return;
            }

            throw null;

        }
    }

}
