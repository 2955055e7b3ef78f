package rx.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;

/**
 * Keeps an underlying subscription until this one and every child that get() handed out are
 * unsubscribed. It stands under the name of RxJava's own class, which groupJoin uses through the
 * constructor, get(), isUnsubscribed() and unsubscribe().
 */
public final class RefCountSubscription implements Subscription {
	private final Subscription actual;
	private int children;
	private boolean unsubscribed;

	public RefCountSubscription(Subscription actual) {
		this.actual = actual;
	}

	/** A new child, or an unsubscribed one once this is unsubscribed. */
	public synchronized Subscription get() {
		if (unsubscribed) {
			return Subscriptions.unsubscribed();
		}
		children++;
		return new InnerSubscription(this);
	}

	@Override
	public synchronized boolean isUnsubscribed() {
		return unsubscribed;
	}

	@Override
	public void unsubscribe() {
		synchronized (this) {
			if (unsubscribed) {
				return;
			}
			unsubscribed = true;
			if (children != 0) {
				return;
			}
		}
		actual.unsubscribe();
	}

	void unsubscribeAChild() {
		synchronized (this) {
			children--;
			if (!unsubscribed || children != 0) {
				return;
			}
		}
		actual.unsubscribe();
	}

	public static final class InnerSubscription extends AtomicInteger implements Subscription {

		private static final long serialVersionUID = 7005765588239987643L;
		/**
		 * The parent subscription
		 */
		RefCountSubscription parent;

		public InnerSubscription(RefCountSubscription subscription) {
			parent = subscription;
		}

		/**
		 * Has this subscription been unsubscribed from?
		 * @return true if this subscription has been unsubscribed from.
		 */
		@Override
		public boolean isUnsubscribed() {
			// The int value is the flag: 0 while subscribed, any nonzero value once unsubscribed.
			return get() != 0;
		}

		/**
		 * Marks this subscription as unsubscribed and tells the parent, once.
		 */
		@Override
		public void unsubscribe() {
			// Only the first caller moves 0 to 1; later or racing calls see 1 and skip the body.
			if (compareAndSet(0, 1)) {
				parent.unsubscribeAChild();
			}
		}

	}
}
