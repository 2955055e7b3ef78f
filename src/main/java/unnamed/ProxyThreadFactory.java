/*
 * Makes threads that all carry the same fixed name; since there is no counter, thread names
 * repeat.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ProxyThreadFactory implements ThreadFactory {
    public final String threadName;

    public ProxyThreadFactory() {
        this.threadName = "TTNet Proxy";
    }

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, this.threadName);
    }
}
