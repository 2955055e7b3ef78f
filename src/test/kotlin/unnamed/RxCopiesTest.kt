/*
 * Checks subscriber, subscription, observer-source and notification helpers written against RxJava
 * types. RequestTrackingSubscriber is driven through a no-op Recorder, to see how requests are
 * summed before a producer arrives and forwarded after. RefCountSubscription and
 * SafeSubscribeSource are checked for when they unsubscribe and how they report failures.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import rx.subscriptions.BooleanSubscription
import rx.subscriptions.RefCountSubscription

class RxCopiesTest {

    /**
     * parent and share are passed straight to RequestTrackingSubscriber. With share true, the
     * child's subscriptions are linked to the parent's.
     */
    private open class Recorder<T>(parent: RequestTrackingSubscriber<*>? = null, share: Boolean = false) :
        RequestTrackingSubscriber<T>(parent, share) {
        override fun onCompleted() {}
        override fun onError(th: Throwable) {}
        override fun onNext(t: T) {}
    }

    @Test
    fun subscriberSumsRequestsUntilItHasAProducerThenForwardsThem() {
        val requested = mutableListOf<Long>()
        val subscriber = Recorder<Int>()
        subscriber.requestMore(2)
        subscriber.requestMore(3)
        // Requests of 2 and 3 made before any producer are summed, so setProducer passes 5. The
        // later request of 4 is forwarded as is.
        subscriber.setProducer { requested += it }
        subscriber.requestMore(4)
        assertEquals(listOf(5L, 4L), requested)

        // A subscriber that never requested anything gives its producer Long.MAX_VALUE.
        Recorder<Int>().setProducer { requested += it }
        assertEquals(Long.MAX_VALUE, requested.last())

        // A child that requested nothing hands its producer to the parent, and shares its subscriptions.
        val parent = Recorder<Int>().apply { requestMore(1) }
        val child = Recorder<Int>(parent, true)
        child.setProducer { requested += it }
        // The producer receives the parent's earlier request of 1.
        assertEquals(1L, requested.last())
        child.unsubscribe()
        assertTrue(parent.isUnsubscribed)
    }

    @Test
    fun refCountUnsubscribesTheActualOnceItAndAllChildrenAre() {
        val actual = BooleanSubscription()
        val refCount = RefCountSubscription(actual)
        val child = refCount.get()
        // The RefCountSubscription is marked unsubscribed, but the actual subscription stays live
        // while a child still holds it.
        refCount.unsubscribe()
        assertTrue(refCount.isUnsubscribed)
        assertFalse(actual.isUnsubscribed)
        child.unsubscribe()
        // A second unsubscribe of the child does not change the outcome.
        child.unsubscribe()
        assertTrue(child.isUnsubscribed && actual.isUnsubscribed)
        // Once everything has unsubscribed, get returns a subscription that is already
        // unsubscribed.
        assertTrue(refCount.get().isUnsubscribed)
    }

    @Test
    fun safeSubscribeDeliversAndWrapsFailures() {
        val seen = mutableListOf<Any?>()
        val observer = object : EventObserver<Any?> {
            override fun onComplete() { seen += "done" }
            override fun onError(error: Throwable) {}
            override fun onNext(value: Any?) { seen += value }
            override fun onSubscribe(disposable: Disposable) {}
        }
        val source = object : SafeSubscribeSource() {
            override fun subscribeActual(observer: EventObserver<*>) {
                @Suppress("UNCHECKED_CAST")
                (observer as EventObserver<Any?>).onNext(1)
                observer.onComplete()
            }
        }
        // A source that does not fail passes its events straight through to the observer.
        source.subscribe(observer)
        assertEquals(listOf(1, "done"), seen)

        val failure = IllegalStateException("boom")
        RxJavaPlugins.setErrorHandler { seen += it }
        try {
            // A throw from subscribeActual reaches the caller as a NullPointerException whose
            // cause is the failure. The failure is also passed to the RxJava error handler.
            object : SafeSubscribeSource() {
                override fun subscribeActual(observer: EventObserver<*>) = throw failure
            }.subscribe(observer)
            fail()
        } catch (e: NullPointerException) {
            assertSame(failure, e.cause)
            assertSame(failure, seen.last())
        } finally {
            // Resets the global error handler so that it cannot affect other tests.
            RxJavaPlugins.reset()
        }
        assertEquals("OnNextNotification[1]", Notification<Int>(1).toString())
        // A notification holding null equals COMPLETED.
        assertEquals(Notification<Int>(null), Notification.COMPLETED)
    }
}
