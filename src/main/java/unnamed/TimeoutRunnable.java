/*
 * Runnable that passes its timeout to a target whose callback type is chosen by kind.
 */
package unnamed;

public final class TimeoutRunnable implements Runnable {

	public final int kind;

	public final Object target;
	public final long timeout;


	public TimeoutRunnable(long timeout, Object target, int kind) {
		this.kind = kind;
		this.timeout = timeout;
		this.target = target;
	}

	@Override
	public final void run() {
		// kind 0 casts the target to TimeoutCallback and any other value casts it to
		// TimeoutListener, so a target of the wrong type throws ClassCastException in run.
		switch(kind) {
			case(0):
				((TimeoutCallback)target).onTimeout(timeout);
				break;
			default:
				((TimeoutListener)target).onTimeout(timeout);
		}
	}
}
