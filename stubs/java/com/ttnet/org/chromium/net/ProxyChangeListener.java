// Stands in for Chromium's proxy-change listener: the native network stack it reports to, the
// receiver of the system's proxy broadcasts, and the proxy settings those carry.
package com.ttnet.org.chromium.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Proxy;
import android.net.ProxyInfo;

import com.privinia.android.module.home.ui.activity.BridgeActionTask;

public final class ProxyChangeListener {
    /** The native network stack to report to; 0 while none listens. */
    public long nativePtr;

    /** Reports the system's proxy broadcasts to the native stack at nativePtr (Chromium takes the context from ContextUtils). */
    public void start(Context context, long nativePtr) {
        this.nativePtr = nativePtr;
        context.registerReceiver(new ProxyReceiver(this), new IntentFilter(Proxy.PROXY_CHANGE_ACTION));
    }

    public static final class ProxyReceiver extends BroadcastReceiver {
        public final ProxyChangeListener listener;

        public ProxyReceiver(ProxyChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            new BridgeActionTask(this, 2, intent).run();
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
