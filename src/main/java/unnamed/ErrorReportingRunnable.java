package unnamed;

/**
 * Runnable that catches any Throwable thrown by its task and reports it
 * to the request as a system error.
 */

public final class ErrorReportingRunnable implements Runnable {

    public final UploadRequest callback;

    public final ThrowingRunnable task;

    public ErrorReportingRunnable(UploadRequest requestCallback, ThrowingRunnable task) {
        callback = requestCallback;
        this.task = task;
    }

    @Override
    public final void run() {
        // Catches Throwable, Errors included, so nothing escapes run().
        try {
            task.run();
        } catch (Throwable e) {
            // Every failure goes to the callback, keeping the thrown value as the cause.
            callback.reportError(new com.ttnet.org.chromium.net.impl.CronetExceptionImpl("System error", e));
        }
    }
}
