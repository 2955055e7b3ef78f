// Stands in for TTNet's entry point: holds the host app's depend.
package com.bytedance.ttnet;

public final class TTNetInit {
    private static volatile ITTNetDepend depend;

    public static void setTTNetDepend(ITTNetDepend ttNetDepend) {
        depend = ttNetDepend;
    }

    public static ITTNetDepend getTTNetDepend() {
        return depend;
    }
}
