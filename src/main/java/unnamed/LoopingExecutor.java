/*
 * Queues tasks from any thread and runs them on the thread that calls loop. execute puts tasks on
 * an unbounded blocking queue; loop takes them one at a time through nextRunnable and runs each
 * until waiting times out, the thread is interrupted or a task throws a runtime exception.
 * Whichever error ends the loop is stored, and every later loop call rethrows it without running
 * anything.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LoopingExecutor implements Executor {

    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();

    public boolean looping;
    public InterruptedIOException pendingIoError;
    public RuntimeException pendingError;
    public boolean terminated;

    static {
        new AtomicBoolean(false);
    }

    public final Runnable nextRunnable(long timeoutNanos, boolean blocking) throws InterruptedIOException {
        LinkedBlockingQueue<Runnable> runnables = queue;
        Runnable runnable = null;
        try {
            // When blocking is false this waits with take and no limit; when true it polls for at
            // most timeoutNanos, and a zero or negative value returns at once.
            runnable = !blocking ? runnables.take() : runnables.poll(timeoutNanos, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
            InterruptedIOException intException = new InterruptedIOException();
            intException.initCause(e);
            throw intException;
        }
        if (runnable == null) {
            // A poll that ends with nothing queued becomes a SocketTimeoutException.
            throw new SocketTimeoutException("ttnet");
        } else {
            return runnable;
        }
    }

    // Runs queued tasks until an error ends the loop; a timeout of 0 waits without limit.
    public final void loop(int timeoutMills) throws IOException {
        long beginNanos = System.nanoTime();
        long timeoutNanos = TimeUnit.NANOSECONDS.convert((long) timeoutMills, TimeUnit.MILLISECONDS);
        if (terminated) {
            InterruptedIOException intException = pendingIoError;
            if (intException != null) {
                throw intException;
            } else {
                throw pendingError;
            }
        } else if (looping) {
            // loop cannot be entered again, for example from inside a running task, while looping
            // is true.
            throw new IllegalStateException("Cannot run loop when it is already running.");
        } else {
            looping = true;

            while (looping) {
                try {
                    Runnable runnable = timeoutMills == 0 ? nextRunnable(0L, false) : nextRunnable(
                            timeoutNanos - System.nanoTime() + beginNanos, true);
                    runnable.run();
                } catch (SocketTimeoutException e) {
                    looping = false;
                    terminated = true;
                    pendingIoError = e;
                    throw e;
                } catch (InterruptedIOException e) {
                    looping = false;
                    terminated = true;
                    pendingIoError = e;
                    throw e;
                } catch (RuntimeException e) {
                    looping = false;
                    terminated = true;
                    pendingError = e;
                    throw e;
                }
            }

        }
    }

    @Override
    public void execute(Runnable command) throws RejectedExecutionException {
        if (command == null) {
            throw new IllegalArgumentException();
        } else {
            try {
                // The queue has no capacity bound, so put fails only when the calling thread is
                // interrupted, which is reported as RejectedExecutionException.
                queue.put(command);
            } catch (InterruptedException e) {
                RejectedExecutionException rejected = new RejectedExecutionException(e);
                throw rejected;
            }
        }
    }

}
