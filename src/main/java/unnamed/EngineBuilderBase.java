/*
 * An abstract builder for a network engine. Subclasses supply every setter and build(), which
 * turns the chosen options into a NetworkEngine. The options cover protocols, DNS and host
 * caching, logging, identity strings, storage, timeouts, callbacks, an HTTP cache and QUIC hints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * The setters of a network engine builder; each returns the builder so calls chain.
 */
public abstract class EngineBuilderBase {
    public abstract EngineBuilderBase enableHttpDns();

    public abstract EngineBuilderBase enableNetworkQualityEstimator();

    public abstract EngineBuilderBase enablePersistentHostCache();

    public abstract EngineBuilderBase enableVerboseLog();

    /**
     * Unlike the no-argument enable methods above, these protocol switches take a boolean, so they
     * can also turn a feature off.
     */
    public abstract EngineBuilderBase enableQuic(boolean enabled);

    public abstract EngineBuilderBase enableHttp2(boolean enabled);

    public abstract EngineBuilderBase enableBrotli(boolean enabled);

    public abstract EngineBuilderBase enableSdch(boolean enabled);

    public abstract EngineBuilderBase setUserAgent(String userAgent);

    public abstract EngineBuilderBase setAppId(String appId);

    public abstract EngineBuilderBase setDeviceId(String deviceId);

    public abstract EngineBuilderBase setStoragePath(String path);

    public abstract EngineBuilderBase setAppName(String appName);

    public abstract EngineBuilderBase setStoreIdc(String storeIdc);

    public abstract EngineBuilderBase setExperimentalOptions(String options);

    /**
     * This is the only method here that does not return the builder, so it ends a chain.
     */
    public abstract NetworkEngine build();

    public abstract EngineBuilderBase setDelegate(EngineDelegate delegate);

    public abstract EngineBuilderBase setObserver(EngineObserver observer);

    public abstract EngineBuilderBase setHook(EngineHook hook);

    /**
     * The timeout is given in milliseconds as a long.
     */
    public abstract EngineBuilderBase setTimeoutMs(long timeoutMs);

    public abstract EngineBuilderBase enableHttpCache(int cacheMode, long maxSize);

    /**
     * The host comes last, after both ports.
     */
    public abstract EngineBuilderBase addQuicHint(int port, int alternatePort, String host);

    public abstract EngineBuilderBase setThreadPriority(int priority);

    /**
     * A raw Map, so the key and value types are not checked at compile time.
     */
    public abstract EngineBuilderBase setOptions(Map options);

    /**
     * A raw ArrayList, so the element type is not checked at compile time.
     */
    public abstract EngineBuilderBase setHostList(ArrayList hosts);
}
