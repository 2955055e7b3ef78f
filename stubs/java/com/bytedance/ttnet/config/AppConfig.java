// Stands in for TTNet's app config; there is no Chromium network stack here.
package com.bytedance.ttnet.config;

import android.content.Context;

public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isChromiumOpen() {
        return false;
    }
}
