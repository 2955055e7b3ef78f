package unnamed;

import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.cronet.TTAppStateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Request delay rules per app-start state; the rules of the current state are in force.
 */
public final class RequestDelayManager {
    private static RequestDelayManager instance;

    public final ConcurrentHashMap<TTAppStateManager.AppStartState, DelayConfig> delayConfigMap = new ConcurrentHashMap<>();
    /** The rules of the current state, or null when that state has none. */
    public volatile DelayConfig currentConfig;

    public static synchronized RequestDelayManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestDelayManager();
        }
        return instance;
    }

    public void updateAppState(TTAppStateManager.AppStartState state) {
        currentConfig = delayConfigMap.get(state);
    }

    /**
     * Either a black list of paths with their delays, or a white list of paths that go undelayed
     * while the others wait delayTimeMs.
     */
    public static final class DelayConfig {
        public final Map<String, Integer> blackListDelayMs = new HashMap<>();
        public int blackListDisableTimeMs;
        public final List<String> whiteList = new ArrayList<>();
        public int delayTimeMs;
        public int whiteListDisableTimeMs;
    }
}
