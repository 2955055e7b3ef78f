// Stands in for Chromium's proxy-change listener: the native network stack it reports to, the
// receiver of the system's proxy broadcasts, and the proxy settings those carry.
package com.ttnet.org.chromium.net;

import android.net.ProxyInfo;

public final class ProxyChangeListener {
    /** The native network stack to report to; 0 while none listens. */
    public long nativePtr;

    public static final class ProxyReceiver {
        public final ProxyChangeListener listener;

        public ProxyReceiver(ProxyChangeListener listener) {
            this.listener = listener;
        }
    }

    public static final class ProxyConfig {
        public final String host;
        public final int port;
        public final String pacUrl;
        public final String[] exclusionList;

        public ProxyConfig(String host, int port, String pacUrl, String[] exclusionList) {
            this.host = host;
            this.port = port;
            this.pacUrl = pacUrl;
            this.exclusionList = exclusionList;
        }

        /** The settings of a system proxy, or null when there is none. */
        public static ProxyConfig fromProxyInfo(ProxyInfo info) {
            if (info == null) {
                return null;
            }
            String pacUrl = android.net.Uri.EMPTY.equals(info.getPacFileUrl()) ? null : info.getPacFileUrl().toString();
            return new ProxyConfig(info.getHost(), info.getPort(), pacUrl, info.getExclusionList());
        }
    }
}
