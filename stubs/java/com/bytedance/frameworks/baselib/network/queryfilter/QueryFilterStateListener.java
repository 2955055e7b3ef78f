// Stands in for TTNet's query filter: keeps the server config it was last given.
package com.bytedance.frameworks.baselib.network.queryfilter;

import org.json.JSONObject;

public final class QueryFilterStateListener {
    private static final QueryFilterStateListener INSTANCE = new QueryFilterStateListener();
    public volatile JSONObject config;

    public static QueryFilterStateListener getInstance() {
        return INSTANCE;
    }

    public void onServerConfigChanged(JSONObject json) {
        config = json;
    }
}
