// Stands in for TTNet's HTTP DNS service: keeps the server config it was last given.
package com.bytedance.frameworks.baselib.network.http.ok3.impl.httpdns;

import org.json.JSONObject;

public final class HttpDns {
    private static final HttpDns SERVICE = new HttpDns();
    public volatile JSONObject config;

    public static HttpDns getService() {
        return SERVICE;
    }

    public void onServerConfigChanged(JSONObject json) {
        config = json;
    }
}
