package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;

/**
 * Types that the shared thread pools are built with.
 */
public final class ThreadPoolProvider {

    public interface PoolThreadFactory extends ThreadFactory {
    }

    public interface RejectionHandler extends RejectedExecutionHandler {
    }
}
