package unnamed;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * CDN cache verification: requests to URLs that a rule matches carry a fresh verify id, and the
 * response must echo it back.
 */
public final class CdnCacheVerifier {
    public static volatile boolean enabled = false;
    public static final Lock lock = new ReentrantLock();
    public static final List<VerifyRule> rules = new CopyOnWriteArrayList<>();

    /**
     * Matches URLs on a host whose path starts with a prefix.
     */
    public static final class VerifyRule {
        public final String host;
        public final String pathPrefix;

        public VerifyRule(String host, String pathPrefix) {
            this.host = host;
            this.pathPrefix = pathPrefix;
        }

        public boolean matches(URI uri) {
            return host.equalsIgnoreCase(uri.getHost()) && uri.getPath() != null && uri.getPath().startsWith(pathPrefix);
        }
    }
}
