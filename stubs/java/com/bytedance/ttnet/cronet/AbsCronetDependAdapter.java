// Stands in for TTNet's Cronet depend: what the host app tells the network engine about itself.
package com.bytedance.ttnet.cronet;

public abstract class AbsCronetDependAdapter {
    public abstract boolean loggerDebug();

    public abstract String getDeviceId();

    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getStoreIdc();

    public abstract void sendAppMonitorEvent(String logType, String json);

    public abstract String getGetDomainDefaultJSON();
}
