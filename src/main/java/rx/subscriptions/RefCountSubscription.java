package rx.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.Subscription;

/**
 * Keeps the actual subscription until this one and every child made from it are unsubscribed.
 */
public final class RefCountSubscription implements Subscription {

	private final Subscription actual;
	/** Children not yet unsubscribed. */
	private int children;
	private boolean unsubscribed;

	public RefCountSubscription(Subscription actual) {
		this.actual = actual;
	}

	@Override
	public synchronized boolean isUnsubscribed() {
		return unsubscribed;
	}

	/**
	 * Unsubscribes the actual subscription now if no child is left, else when the last child goes.
	 */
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
			if (--children != 0 || !unsubscribed) {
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
			synchronized (parent) {
				parent.children++;
			}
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
		 * Marks this subscription as unsubscribed and tells the parent that one child fewer holds it.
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
