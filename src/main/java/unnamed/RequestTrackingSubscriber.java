/*
 * Subscriber base that tracks backpressure demand until a Producer arrives. Before setProducer,
 * requestMore adds to a pending count in requested. setProducer then requests that count from the
 * producer, or Long.MAX_VALUE if nothing was asked. A subscriber with a parent and no prior
 * request instead hands the producer up to the parent. Subscription state lives in a
 * CompositeSubscription that may be shared with the parent.
 */
package unnamed;

import rx.Producer;
import rx.subscriptions.CompositeSubscription;

public abstract class RequestTrackingSubscriber<T> implements Observer<T>, Subscription {

    public Producer producer;
    /**
     * Long.MIN_VALUE keeps "never requested" apart from a real request of zero, which requestMore
     * accepts and stores.
     */
    public long requested = Long.MIN_VALUE; // default to not requested yet
    public final RequestTrackingSubscriber<?> parent;
    public final CompositeSubscription subscriber;

    public RequestTrackingSubscriber() {
        this(null, false);
    }

    public void onStart() {
    }

    public final void requestMore(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("number requested cannot be negative: " + n);
        }
        Producer producerToRequestFrom;
        synchronized (this) {
            if (producer != null) {
                producerToRequestFrom = producer;
            } else {
                if (requested == Long.MIN_VALUE) {
                    requested = n;
                } else {
                    // The sum saturates at Long.MAX_VALUE: with requested at Long.MAX_VALUE - 1
                    // and n = 5 the long wraps negative, so the cap is stored instead.
                    final long total = requested + n;
                    // check if overflow occurred
                    if (total < 0) {
                        requested = Long.MAX_VALUE;
                    } else {
                        requested = total;
                    }
                }
                return;
            }
        }
        // After releasing the lock, perform the request
        producerToRequestFrom.request(n);
    }

    public void setProducer(Producer p) {
        long toRequest;
        boolean passToSubscriber = false;
        synchronized (this) {
            toRequest = requested;
            producer = p;
            if (parent != null) {
                // middle operator ... we pass through unless a request has been made
                if (toRequest == Long.MIN_VALUE) {
                    // we pass-thru the requests
                    passToSubscriber = true;
                }
            }
        }
        // do after releasing lock
        if (passToSubscriber) {
            parent.setProducer(p);
        } else {
            // we execute the request with whatever has been requested (or Long.MAX_VALUE)
            if (toRequest == Long.MIN_VALUE) {
                p.request(Long.MAX_VALUE);
            } else {
                p.request(toRequest);
            }
        }

    }

    @Override
    public final boolean isUnsubscribed() {
        return subscriber.isUnsubscribed();
    }

    @Override
    public final void unsubscribe() {
        subscriber.unsubscribe();
    }

    public RequestTrackingSubscriber(RequestTrackingSubscriber<?> parent, boolean shareSubscriptions) {
        this.parent = parent;
        // With shareSubscriptions and a parent, unsubscribing either one unsubscribes both, since
        // they hold the same CompositeSubscription.
        this.subscriber = (shareSubscriptions && parent != null) ? parent.subscriber : new CompositeSubscription();
    }
}
