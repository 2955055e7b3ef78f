// Stands in for Chromium's native methods: the proxy settings the stand-in network stack (RetrofitUtils' OkHttp client) is told.
package J;

import com.ttnet.org.chromium.net.ProxyChangeListener;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

public final class N {
    /** The proxy last told; null while the stack reads the system's settings. */
    public static volatile ProxyChangeListener.ProxyConfig proxyConfig;

    /** Picks the proxy told (but for hosts on its exclusion list), else the system's. */
    public static final ProxySelector PROXY_SELECTOR = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            ProxyChangeListener.ProxyConfig config = proxyConfig;
            if (config != null && config.host != null && config.port > 0 && !excluded(config, uri.getHost())) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(config.host, config.port)));
            }
            ProxySelector system = ProxySelector.getDefault();
            return system != null ? system.select(uri) : Collections.singletonList(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    };

    private static boolean excluded(ProxyChangeListener.ProxyConfig config, String host) {
        for (String rule : config.exclusionList == null ? new String[0] : config.exclusionList) {
            if (host != null && host.toLowerCase().matches(rule.trim().toLowerCase().replace(".", "\\.").replace("*", ".*"))) {
                return true;
            }
        }
        return false;
    }

    public static void proxySettingsChangedTo(long nativePtr, ProxyChangeListener listener, String host, int port, String pacUrl, String[] exclusionList) {
        proxyConfig = new ProxyChangeListener.ProxyConfig(host, port, pacUrl, exclusionList);
    }

    public static void proxySettingsChanged(long nativePtr, ProxyChangeListener listener) {
        proxyConfig = null;
    }
}
