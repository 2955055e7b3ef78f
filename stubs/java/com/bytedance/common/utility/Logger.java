// Stands in for ByteDance's common-utility Logger: logs through android.util.Log.
package com.bytedance.common.utility;

import android.util.Log;

public final class Logger {
    public static boolean debug() {
        return Log.isLoggable("TTNet", Log.DEBUG);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
