/*
 * Collects engine settings into fields inherited from CronetEngineBuilderImpl through chained
 * setters that each return this, then build() turns them into a CronetUrlRequestContext. Some
 * setters assign a field directly, others forward their arguments to an inherited apply method.
 * build() fills in a default user agent only if none is set and passes the builder itself to the
 * new context, so every setting must be in place before build() is called.
 */
package unnamed;

import com.ttnet.org.chromium.net.impl.CronetEngineBuilderImpl;
import com.ttnet.org.chromium.net.impl.CronetUrlRequestContext;

import java.util.ArrayList;
import java.util.Map;

public class CronetEngineBuilder extends CronetEngineBuilderImpl
{
  protected CronetEngineBuilder()
  {
    // The only constructor is protected and hands null to the superclass constructor.
    super(null);
  }

  @Override
  public final EngineBuilderBase enableHttpDns()
  {
    // The no-argument setters enableHttpDns, enableNetworkQualityEstimator, enablePersistentHostCache
    // and enableVerboseLog can only switch their flag on. Nothing here switches it back off.
    this.httpDnsEnabled = true;
    return this;
  }

  @Override
  public final EngineBuilderBase enableNetworkQualityEstimator()
  {
    this.nqeEnabled = true;
    return this;
  }

  @Override
  public final EngineBuilderBase enablePersistentHostCache()
  {
    this.persistentHostCacheEnabled = true;
    return this;
  }

  @Override
  public final EngineBuilderBase enableVerboseLog()
  {
    this.verboseLogEnabled = true;
    return this;
  }

  @Override
  public final EngineBuilderBase enableQuic(boolean paramBoolean)
  {
    // enableQuic, enableHttp2, enableBrotli and enableSdch store the value they are given, so
    // these features can be turned off as well as on.
    this.quicEnabled = paramBoolean;
    return this;
  }

  @Override
  public final EngineBuilderBase enableHttp2(boolean paramBoolean)
  {
    this.http2Enabled = paramBoolean;
    return this;
  }

  @Override
  public final EngineBuilderBase enableBrotli(boolean paramBoolean)
  {
    this.brotliEnabled = paramBoolean;
    return this;
  }

  @Override
  public final EngineBuilderBase enableSdch(boolean paramBoolean)
  {
    this.sdchEnabled = paramBoolean;
    return this;
  }

  @Override
  public final EngineBuilderBase setUserAgent(String paramString)
  {
    // Passing null here clears the value, and build() then replaces it with the default.
    this.userAgent = paramString;
    return this;
  }

  @Override
  public final EngineBuilderBase setAppId(String paramString)
  {
    this.appId = paramString;
    return this;
  }

  @Override
  public final EngineBuilderBase setDeviceId(String paramString)
  {
    this.deviceId = paramString;
    return this;
  }

  @Override
  public final EngineBuilderBase setStoragePath(String paramString)
  {

  // Unlike most setters, setStoragePath, enableHttpCache, addQuicHint and setThreadPriority pass
  // their arguments to the inherited apply methods and set no field themselves.
  applyStoragePath(paramString);

    return this;
  }

  @Override
  public final EngineBuilderBase setAppName(String paramString)
  {
    this.appName = paramString;
    return this;
  }

  @Override
  public final EngineBuilderBase setStoreIdc(String paramString)
  {
    this.storeIdc = paramString;
    return this;
  }

  @Override
  public final EngineBuilderBase setExperimentalOptions(String paramString)
  {
    this.experimentalOptions = paramString;
    return this;
  }

  @Override
  public final NetworkEngine build()
  {
    // userAgent gets a default only when setUserAgent() was never called or was given null; a value
    // set through setUserAgent() is kept.
    if (this.userAgent == null) {
      // The default is derived from the inherited context field.
      this.userAgent = EngineDefaults.defaultValue(this.context);
    }

    // The builder object itself is passed in, so the new context is created from whatever the
    // fields hold at this point.
    return new CronetUrlRequestContext(this);
  }

  @Override
  public final EngineBuilderBase setDelegate(EngineDelegate paramDelegate)
  {
    this.delegate = paramDelegate;
    return this;
  }

  @Override
  public final EngineBuilderBase setObserver(EngineObserver paramObserver)
  {
    this.observer = paramObserver;
    return this;
  }

  @Override
  public final EngineBuilderBase setHook(EngineHook paramHook)
  {
    this.hook = paramHook;
    return this;
  }

  @Override
  public final EngineBuilderBase setTimeoutMs(long paramLong)
  {
    // Stored as given with no range check; zero or negative values are not rejected here.
    this.timeoutMs = paramLong;
    return this;
  }

  @Override
  public final EngineBuilderBase enableHttpCache(int paramInt, long paramLong)
  {

  applyHttpCache(paramInt, paramLong);
  
    return this;
  }

  @Override
  public final EngineBuilderBase addQuicHint(int paramInt1, int paramInt2, String paramString)
  {

  applyQuicHint(paramInt1, paramInt2, paramString);

    return this;
  }

  @Override
  public final EngineBuilderBase setThreadPriority(int paramInt)
  {

  applyThreadPriority(paramInt);

    return this;
  }

  @Override
  public final EngineBuilderBase setOptions(Map paramMap)
  {
    // Keeps the caller's map reference itself, so later changes to that map are seen by the
    // builder.
    this.options = paramMap;
    return this;
  }

  @Override
  public final EngineBuilderBase setHostList(ArrayList paramArrayList)
  {
    // Same for the host list: the caller's list is stored, not copied.
    this.hostList = paramArrayList;
    return this;
  }
}
