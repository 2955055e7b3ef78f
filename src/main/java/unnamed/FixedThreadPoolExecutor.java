/*
 * ThreadPoolExecutor whose threads above the core size time out after 30 units of the given
 * TimeUnit. Shutdown requests are ignored: shutdown does nothing, and shutdownNow returns a new
 * empty list without touching running work.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FixedThreadPoolExecutor extends ThreadPoolExecutor {
    /**
     * Shared default handler: rejected tasks throw RejectedExecutionException.
     */
    public static final ThreadPoolExecutor.AbortPolicy abortPolicy = new ThreadPoolExecutor.AbortPolicy();

    public FixedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, TimeUnit unit, LinkedBlockingQueue workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, 30L, unit, workQueue, threadFactory, abortPolicy);
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return new ArrayList<>();
    }

    /**
     * Same pool, but with a caller-chosen rejection handler in place of abortPolicy.
     */
    public FixedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, TimeUnit unit, LinkedBlockingQueue workQueue, ThreadPoolProvider.PoolThreadFactory threadFactory, ThreadPoolProvider.RejectionHandler handler) {
        super(corePoolSize, maximumPoolSize, 30L, unit, workQueue, threadFactory, handler);
    }
}
