// Stands in for the WsChannel SDK's store of values shared between the app's processes.
package com.bytedance.common.wschannel.utils;

import android.content.Context;

public final class ProcessConfigStore {
    private static final String FILE = "ws_process_config";

    public static void putValue(Context context, int key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(String.valueOf(key), value).apply();
    }

    public static String getValue(Context context, int key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(String.valueOf(key), null);
    }
}
