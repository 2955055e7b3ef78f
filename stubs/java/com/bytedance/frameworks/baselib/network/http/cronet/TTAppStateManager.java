// Stands in for TTNet's app-state manager; there is no start tracking here, so every start is normal.
package com.bytedance.frameworks.baselib.network.http.cronet;

public final class TTAppStateManager {
    public enum AppStartState {
        NormalStart,
        ColdStart,
        HotStart,
        WarmStart,
        WeakNet
    }

    public static AppStartState getAppDelayState() {
        return AppStartState.NormalStart;
    }
}
