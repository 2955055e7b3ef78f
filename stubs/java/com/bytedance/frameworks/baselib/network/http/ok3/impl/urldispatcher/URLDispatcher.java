// Stands in for TTNet's URL dispatcher: the host replace map and the last dispatch config with its etag.
package com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class URLDispatcher {
    private static final URLDispatcher INSTANCE = new URLDispatcher();
    private final Map<String, String> hostReplaceMap = new ConcurrentHashMap<>();
    public volatile JSONObject config;
    public volatile int source;
    public volatile String etag;
    public volatile String abTest;

    public static URLDispatcher inst() {
        return INSTANCE;
    }

    public Map<String, String> getHostReplaceMap() {
        return hostReplaceMap;
    }

    public void onServerConfigChanged(JSONObject json, int source, String etag, String abTest, long expireDuration) {
        this.config = json;
        this.source = source;
        this.etag = etag;
        this.abTest = abTest;
    }
}
