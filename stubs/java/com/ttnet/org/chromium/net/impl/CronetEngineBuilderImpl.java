// Stands in for Cronet's engine builder: the settings that its setters store.
package com.ttnet.org.chromium.net.impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.EngineBuilderBase;
import unnamed.EngineDelegate;
import unnamed.EngineHook;
import unnamed.EngineObserver;

public abstract class CronetEngineBuilderImpl extends EngineBuilderBase {
    public final Context context;
    public String userAgent;
    public String storagePath;
    public int httpCacheMode;
    public long httpCacheMaxSize;
    public final List<String> quicHints = new ArrayList<>();
    public int threadPriority;
    public boolean httpDnsEnabled;
    public boolean nqeEnabled;
    public boolean persistentHostCacheEnabled;
    public boolean verboseLogEnabled;
    public boolean quicEnabled;
    public boolean http2Enabled;
    public boolean brotliEnabled;
    public boolean sdchEnabled;
    public String appId;
    public String deviceId;
    public String appName;
    public String storeIdc;
    public String experimentalOptions;
    public EngineDelegate delegate;
    public EngineObserver observer;
    public EngineHook hook;
    public long timeoutMs;
    public Map options;
    public ArrayList hostList;

    protected CronetEngineBuilderImpl(Context context) {
        this.context = context;
    }

    /**
     * Stores any path without a check, unlike Cronet, whose builder throws
     * IllegalArgumentException when the path is not an existing directory.
     */
    protected void applyStoragePath(String path) {
        storagePath = path;
    }

    protected void applyHttpCache(int cacheMode, long maxSize) {
        httpCacheMode = cacheMode;
        httpCacheMaxSize = maxSize;
    }

    protected void applyQuicHint(int port, int alternatePort, String host) {
        quicHints.add(host + ":" + port + ":" + alternatePort);
    }

    protected void applyThreadPriority(int priority) {
        threadPriority = priority;
    }
}
