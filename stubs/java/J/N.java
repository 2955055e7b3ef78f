// Stands in for Chromium's native methods: the proxy settings each native network stack was last told.
package J;

import com.ttnet.org.chromium.net.ProxyChangeListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class N {
    /** By native pointer; a stack that was told to read the system settings again has no entry. */
    public static final Map<Long, ProxyChangeListener.ProxyConfig> proxySettings = new ConcurrentHashMap<>();

    public static void proxySettingsChangedTo(long nativePtr, ProxyChangeListener listener, String host, int port, String pacUrl, String[] exclusionList) {
        proxySettings.put(nativePtr, new ProxyChangeListener.ProxyConfig(host, port, pacUrl, exclusionList));
    }

    public static void proxySettingsChanged(long nativePtr, ProxyChangeListener listener) {
        proxySettings.remove(nativePtr);
    }
}
