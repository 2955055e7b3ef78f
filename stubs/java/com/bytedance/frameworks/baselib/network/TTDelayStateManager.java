// Stands in for TTNet's delay-state manager: keeps the server config it was last given.
package com.bytedance.frameworks.baselib.network;

import org.json.JSONObject;

public final class TTDelayStateManager {
    public static volatile JSONObject config;

    public static void onServerConfigChanged(JSONObject json) {
        config = json;
    }
}
