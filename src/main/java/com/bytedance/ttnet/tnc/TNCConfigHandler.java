/*
 * Turns a server-sent JSON config into live network settings and keeps a copy for other processes.
 * In the main process, handleConfigChanged passes the JSON to URLDispatcher and then to
 * applyServerConfig, which sets global state for HTTP DNS, request priority, request delay, query
 * filtering and request compression. It then reads the "tnc_config" block into a TNCConfig held in
 * config and saves the JSON string, etag and abTest to SharedPreferences and to ProcessConfigStore
 * keys 4, 5 and 6. In other processes, loadLocalConfigForOtherProcess reads those keys back, or
 * the built-in default JSON, and runs the same steps without saving anything.
 */
package com.bytedance.ttnet.tnc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.utils.ProcessConfigStore;
import com.bytedance.frameworks.baselib.network.TTDelayStateManager;
import com.bytedance.frameworks.baselib.network.http.cronet.TTAppStateManager;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.httpdns.HttpDns;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher;
import com.bytedance.frameworks.baselib.network.queryfilter.QueryFilterStateListener;
import com.bytedance.retrofit2.mime.TTRequestCompressManager;
import com.bytedance.ttnet.AbsOptionalTTNetDepend;
import com.bytedance.ttnet.ITTNetDepend;
import com.bytedance.ttnet.RequestControlConfig;
import com.bytedance.ttnet.TTNetInit;
import com.bytedance.ttnet.config.AppConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestDelayManager;
import unnamed.TNCConfig;

public final class TNCConfigHandler {

    public final Context context;
    /**
     * Set once at construction; when false, handleConfigChanged returns at once, so only the main
     * process applies and saves pushed configs.
     */
    public final boolean isMainProcess;
    /**
     * Replaced only by a parse that succeeds; a failed parse in the shown methods leaves the
     * previous value in place.
     */
    public TNCConfig config;
    /**
     * Passed to URLDispatcher along with the etag and saved under "ttnet_tnc_abtest"; it is
     * public, so handleConfigChanged turns an empty or null value into "" before saving.
     */
    public String abTest = "";

    public TNCConfigHandler(Context context, boolean isMainProcess) {
        this.context = context;
        this.isMainProcess = isMainProcess;
        this.config = new TNCConfig();
    }

    /**
     * Returns a TNCConfig with its defaults when "tnc_config" is missing, and null when any read
     * throws; for example, a non-numeric "local_enable" makes getInt fail and the whole result
     * null.
     */
    public static TNCConfig parseConfig(JSONObject jSONObject) {
        try {
            // The shared host replace map is cleared before anything is read. Even a config with
            // no "tnc_config" or no "host_replace_map" therefore removes all earlier replacements,
            // and a failed parse can leave the map partly filled.
            URLDispatcher.inst().getHostReplaceMap().clear();
            JSONObject optJSONObject = jSONObject.optJSONObject("tnc_config");
            TNCConfig tNCConfig = new TNCConfig();
            if (optJSONObject == null) {
                return tNCConfig;
            }
            // Any nonzero integer counts as true, so 2 enables the flag just as 1 does.
            if (optJSONObject.has("local_enable")) {
                tNCConfig.localEnable = optJSONObject.getInt("local_enable") != 0;
            }
            if (optJSONObject.has("probe_enable")) {
                tNCConfig.probeEnable = optJSONObject.getInt("probe_enable") != 0;
            }
            // Hosts become map keys with the value 0 and empty strings are skipped, so
            // ["a.com","","b.com"] gives {a.com=0, b.com=0}. A missing key sets the field to null,
            // while an empty array gives an empty map.
            if (optJSONObject.has("local_host_filter")) {
                JSONArray jSONArray = optJSONObject.getJSONArray("local_host_filter");
                HashMap map = new HashMap<>();
                if (jSONArray.length() > 0) {
                    for (int i = 0; i < jSONArray.length(); i++) {
                        String string = jSONArray.getString(i);
                        if (!TextUtils.isEmpty(string)) {
                            map.put(string, 0);
                        }
                    }
                }
                tNCConfig.localHostFilter = map;
            } else {
                tNCConfig.localHostFilter = null;
            }
            // Pairs go straight into URLDispatcher's global map rather than into the returned
            // TNCConfig; a pair is skipped when its key or its value is empty.
            if (optJSONObject.has("host_replace_map")) {
                JSONObject hostReplaceMap = optJSONObject.getJSONObject("host_replace_map");
                if (hostReplaceMap.length() > 0) {
                    Iterator<String> iterator = hostReplaceMap.keys();
                    while (iterator.hasNext()) {
                        String host = iterator.next();
                        String replacement = hostReplaceMap.getString(host);
                        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(replacement)) {
                            URLDispatcher.inst().getHostReplaceMap().put(host, replacement);
                        }
                    }
                }
            }
            // Passing the field's current value as the fallback keeps TNCConfig's default whenever
            // a key is missing or is not a number.
            tNCConfig.reqToCnt = optJSONObject.optInt("req_to_cnt", tNCConfig.reqToCnt);
            tNCConfig.reqToApiCnt = optJSONObject.optInt("req_to_api_cnt", tNCConfig.reqToApiCnt);
            tNCConfig.reqToIpCnt = optJSONObject.optInt("req_to_ip_cnt", tNCConfig.reqToIpCnt);
            tNCConfig.reqErrCnt = optJSONObject.optInt("req_err_cnt", tNCConfig.reqErrCnt);
            tNCConfig.reqErrApiCnt = optJSONObject.optInt("req_err_api_cnt", tNCConfig.reqErrApiCnt);
            tNCConfig.reqErrIpCnt = optJSONObject.optInt("req_err_ip_cnt", tNCConfig.reqErrIpCnt);
            tNCConfig.updateInterval = optJSONObject.optInt("update_interval", tNCConfig.updateInterval);
            tNCConfig.updateRandomRange = optJSONObject.optInt("update_random_range", tNCConfig.updateRandomRange);
            tNCConfig.httpCodeBlack = optJSONObject.optString("http_code_black", tNCConfig.httpCodeBlack);
            return tNCConfig;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the "data" member of the built-in default JSON as a string. It returns null when
     * that JSON is empty, cannot be parsed, or has no "data", because getString throws in the last
     * case.
     */
    public static String getDefaultDomainJson() {
        if (TextUtils.isEmpty(TNCDefaults.GET_DOMAIN_DEFAULT_JSON)) {
            Logger.d("TNCConfigHandler", "getGetDomainDefaultJson no existed");
            return null;
        }
        try {
            String string = new JSONObject(TNCDefaults.GET_DOMAIN_DEFAULT_JSON).getString("data");
            Logger.d("TNCConfigHandler", "use get domain default json.");
            return string;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each section below reads its own top-level key and writes static state owned by other
     * classes. A section whose key is missing either keeps its old values (request control) or
     * resets to defaults (delay map, compression).
     */
    public final void applyServerConfig(JSONObject jSONObject) {
        ITTNetDepend tTNetDepend;
        // The HTTP DNS service is told about the change only when the Chromium network stack is
        // off.
        if (!AppConfig.getInstance(this.context).isChromiumOpen()) {
            HttpDns.getService().onServerConfigChanged(jSONObject);
        }
        CopyOnWriteArraySet copyOnWriteArraySet = RequestControlConfig.p0PathSet;
        JSONObject optJSONObject = jSONObject.optJSONObject("runtime_req_ctl_config");
        // Both path sets are cleared and the counters rewritten only when "runtime_req_ctl_config"
        // is present; otherwise the previous sets and counters stay. Each element is stored by its
        // toString, so a number 5 becomes "5".
        if (optJSONObject != null) {
            copyOnWriteArraySet.clear();
            CopyOnWriteArraySet copyOnWriteArraySet2 = RequestControlConfig.p2PathSet;
            copyOnWriteArraySet2.clear();
            try {
                JSONArray optJSONArray = optJSONObject.optJSONArray("p0");
                JSONArray optJSONArray2 = optJSONObject.optJSONArray("p2");
                if (optJSONArray != null) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        copyOnWriteArraySet.add(optJSONArray.get(i).toString());
                    }
                }
                if (optJSONArray2 != null) {
                    for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                        copyOnWriteArraySet2.add(optJSONArray2.get(i2).toString());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestControlConfig.p0Countdown = optJSONObject.optInt("p0_countdown", 0);
            RequestControlConfig.p1Random = optJSONObject.optInt("p1_random", 0);
            RequestControlConfig.p1MaxCount = optJSONObject.optInt("p1_maxCount", 10);
            if (Logger.debug()) {
                Logger.e("e", "sP0PathSet is " + copyOnWriteArraySet);
                Logger.e("e", "sP2PathSet is " + copyOnWriteArraySet2);
                Logger.e("e", "sP0Countdown is " + RequestControlConfig.p0Countdown);
                Logger.e("e", "sP1Random is " + RequestControlConfig.p1Random);
                Logger.e("e", "sP1MaxCount is " + RequestControlConfig.p1MaxCount);
            }
        }
        TTDelayStateManager.onServerConfigChanged(jSONObject);
        RequestDelayManager requestDelayManager = RequestDelayManager.getInstance(TTNetInit.getTTNetDepend().getContext());
        tTNetDepend = TTNetInit.getTTNetDepend();
        // Delay config is applied unless an optional depend turns it off
        if (tTNetDepend instanceof AbsOptionalTTNetDepend
                ? ((AbsOptionalTTNetDepend) tTNetDepend).getRefineAppDelayEnable() : true) {
            JSONArray delayArray = jSONObject.optJSONArray("tt_req_delay_config");
            // A missing "tt_req_delay_config" clears all delay rules. When it is present, entries
            // are put per state without clearing first, so states not listed keep their earlier
            // rules.
            ConcurrentHashMap delayConfigMap = requestDelayManager.delayConfigMap;
            if (delayArray == null) {
                delayConfigMap.clear();
            } else {
                for (int i3 = 0; i3 < delayArray.length(); i3++) {
                    RequestDelayManager.DelayConfig delayConfig = new RequestDelayManager.DelayConfig();
                    JSONObject stateObject = delayArray.optJSONObject(i3);
                    if (stateObject != null) {
                        // Maps the state codes -1, 0, 1, 2 and 3 to NormalStart, ColdStart,
                        // HotStart, WarmStart and WeakNet. A missing "state" becomes -2, and that
                        // or any other unknown code skips the entry through continue.
                        int stateValue = stateObject.optInt("state", -2);
                        TTAppStateManager.AppStartState state;
                        if (stateValue == -1) {
                            state = TTAppStateManager.AppStartState.NormalStart;
                        } else if (stateValue == 0) {
                            state = TTAppStateManager.AppStartState.ColdStart;
                        } else if (stateValue == 1) {
                            state = TTAppStateManager.AppStartState.HotStart;
                        } else if (stateValue == 2) {
                            state = TTAppStateManager.AppStartState.WarmStart;
                        } else {
                            if (stateValue != 3) {
                                continue;
                            }
                            state = TTAppStateManager.AppStartState.WeakNet;
                        }
                        // The blacklist takes precedence: when "bl_with_delay_ms" is present, "wl"
                        // is ignored. An entry with neither key is still stored with DelayConfig's
                        // defaults. Blacklist entries map a key to its delay in milliseconds.
                        if (!stateObject.isNull("bl_with_delay_ms")) {
                            JSONObject blackListObject = stateObject.optJSONObject("bl_with_delay_ms");
                            Iterator<String> keys = blackListObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                delayConfig.blackListDelayMs.put(key, blackListObject.optInt(key));
                            }
                            delayConfig.blackListDisableTimeMs = stateObject.optInt("bl_disable_time_ms", 1000);
                        } else if (!stateObject.isNull("wl")) {
                            JSONArray whiteListArray = stateObject.optJSONArray("wl");
                            if (whiteListArray != null) {
                                for (int i4 = 0; i4 < whiteListArray.length(); i4++) {
                                    delayConfig.whiteList.add((String) whiteListArray.opt(i4));
                                }
                            }
                            // Whitelist entries share one delay of 100 ms by default and a disable
                            // time of 1000 ms by default.
                            delayConfig.delayTimeMs = stateObject.optInt("delay_time_ms", 100);
                            delayConfig.whiteListDisableTimeMs = stateObject.optInt("wl_disable_time_ms", 1000);
                        }
                        delayConfigMap.put(state, delayConfig);
                    }
                }
            }
            // Re-applies the current app delay state so the new rules take effect at once instead
            // of waiting for the next state change.
            requestDelayManager.updateAppState(TTAppStateManager.getAppDelayState());
        }
        QueryFilterStateListener.getInstance().onServerConfigChanged(jSONObject);
        // Compression settings are reset to off, a 1 MiB maximum, a 100-byte minimum, type NONE
        // and empty path sets before "tt_compress" is read. A config without that block therefore
        // turns compression off; sBrotliLevel is not reset.
        TTRequestCompressManager.sRequestCompressEnabled = false;
        TTRequestCompressManager.sMaxBodySize = 1048576;
        TTRequestCompressManager.sMinBodySize = 100;
        TTRequestCompressManager.CompressType noneType = TTRequestCompressManager.sCompressType = TTRequestCompressManager.CompressType.NONE;
        CopyOnWriteArraySet<String> equalPathSet = TTRequestCompressManager.sEqualPathSet;
        equalPathSet.clear();
        CopyOnWriteArraySet<String> prefixPathSet = TTRequestCompressManager.sPrefixPathSet;
        prefixPathSet.clear();
        JSONObject compressObject = jSONObject.optJSONObject("tt_compress");
        if (compressObject != null) {
            Log.d("TTRequestCompress", "compress:" + compressObject.toString());
            TTRequestCompressManager.sRequestCompressEnabled = compressObject.optInt("enabled", 0) > 0;
            TTRequestCompressManager.sMaxBodySize = compressObject.optInt("max_body_size", 1048576);
            TTRequestCompressManager.sMinBodySize = compressObject.optInt("min_body_size", 100);
            int brLevel = compressObject.optInt("br_level", 4);
            // A level outside 0..11 is ignored and the previous level stays; for example, 12
            // leaves the old value.
            if (brLevel >= 0 && brLevel <= 11) {
                TTRequestCompressManager.sBrotliLevel = brLevel;
            }
            TTRequestCompressManager.CompressType brotliType = TTRequestCompressManager.CompressType.BROTLI;
            // Type codes map as 1 to GZIP, 2 to BROTLI and 3 to ZSTD, and any other code to NONE.
            // A missing "type" falls back to BROTLI's getType() value, which then goes through the
            // same mapping.
            int type = compressObject.optInt("type", brotliType.getType());
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        TTRequestCompressManager.sCompressType = noneType;
                    } else {
                        TTRequestCompressManager.sCompressType = TTRequestCompressManager.CompressType.ZSTD;
                    }
                } else {
                    TTRequestCompressManager.sCompressType = brotliType;
                }
            } else {
                TTRequestCompressManager.sCompressType = TTRequestCompressManager.CompressType.GZIP;
            }
            // Both path sets were emptied above, so after this call only the paths listed in this
            // config apply.
            TTRequestCompressManager.addPaths(compressObject.optJSONArray("equal_path"), equalPathSet);
            TTRequestCompressManager.addPaths(compressObject.optJSONArray("prefix_path"), prefixPathSet);
            Log.d("TTRequestCompress", "sRequestCompressEnabled:" + TTRequestCompressManager.sRequestCompressEnabled + " type:" + type);
        }
    }

    /**
     * Returns true only when parseConfig gives a non-null result; a process that is not the main
     * process gets false and nothing is applied or saved.
     */
    public final boolean handleConfigChanged(JSONObject jSONObject, TNCDefaults.ConfigSource configSource, String etag, long expireDuration) {
        boolean parsed = false;
        String string = "";
        Context context = this.context;
        Logger.d("TNCConfigHandler", "handleConfigChanged");
        if (!this.isMainProcess) {
            if (Logger.debug()) {
                Logger.d("TNCConfigHandler", "handleConfigChanged: no mainProc");
            }
            return false;
        }
        // The dispatcher and the global settings are applied before parsing, so they take effect
        // even when the "tnc_config" block fails to parse.
        URLDispatcher.inst().onServerConfigChanged(jSONObject, configSource.type, etag, this.abTest, expireDuration);
        applyServerConfig(jSONObject);
        try {
            TNCConfig parseConfig = parseConfig(jSONObject);
            if (Logger.debug()) {
                StringBuilder sb = new StringBuilder("handleConfigChanged, newConfig: ");
                sb.append(parseConfig == null ? "null" : parseConfig.toString());
                Logger.d("TNCConfigHandler", sb.toString());
            }
            if (parseConfig != null) {
                this.config = parseConfig;
                string = jSONObject.toString();
                parsed = true;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            this.config = new TNCConfig();
        } finally {
            // The stored config is cleared whenever parsing did not succeed
            SharedPreferences.Editor edit = context.getSharedPreferences("ttnet_tnc_config", 0).edit();
            // The same string is written to SharedPreferences and to ProcessConfigStore key 4; key
            // 4 is what loadLocalConfigForOtherProcess reads in other processes.
            edit.putString("tnc_config_str", string).apply();
            ProcessConfigStore.putValue(context, 4, string);
            // An empty etag is not written, so the previously saved etag stays in both stores.
            if (!TextUtils.isEmpty(etag)) {
                edit.putString("ttnet_tnc_etag", etag).apply();
                ProcessConfigStore.putValue(context, 5, etag);
            }
            if (TextUtils.isEmpty(this.abTest)) {
                this.abTest = "";
            }
            edit.putString("ttnet_tnc_abtest", this.abTest).apply();
            ProcessConfigStore.putValue(context, 6, this.abTest);
        }
        return parsed;
    }

    /**
     * Rebuilds state from the saved JSON without writing anything back. Any exception, including
     * invalid JSON, is only logged in debug builds, and effects applied before the failure stay in
     * place.
     */
    public final void loadLocalConfigForOtherProcess(long expireDuration) {
        String defaultDomainJson;
        Context context = this.context;
        try {
            defaultDomainJson = ProcessConfigStore.getValue(context, 4);
            // The assignment inside the condition runs only when key 4 is empty. The built-in
            // default JSON is then used, and the method returns only when both are empty.
            if (TextUtils.isEmpty(defaultDomainJson) && TextUtils.isEmpty(defaultDomainJson = getDefaultDomainJson())) {
                Logger.d("TNCConfigHandler", "load local config failed.");
                return;
            }
            JSONObject jSONObject = new JSONObject(defaultDomainJson);
            TNCConfig parseConfig = parseConfig(jSONObject);
            String etag = ProcessConfigStore.getValue(context, 5);
            String value = ProcessConfigStore.getValue(context, 6);
            // The cached config is passed to URLDispatcher tagged as TTCACHE, together with the
            // saved etag (key 5) and abTest (key 6).
            URLDispatcher.inst().onServerConfigChanged(jSONObject, TNCDefaults.ConfigSource.TTCACHE.type, etag, value, expireDuration);
            applyServerConfig(jSONObject);
            if (Logger.debug()) {
                StringBuilder sb = new StringBuilder("loadLocalConfigForOtherProcess, config: ");
                sb.append(parseConfig == null ? "null" : parseConfig.toString());
                Logger.d("TNCConfigHandler", sb.toString());
            }
            // A null parse result keeps the existing config, even though the dispatcher and global
            // settings above have already been applied.
            if (parseConfig != null) {
                this.config = parseConfig;
            }
        } catch (Throwable th) {
            if (Logger.debug()) {
                Logger.d("TNCConfigHandler", "loadLocalConfigForOtherProcess, except: " + th.getMessage());
            }
        }
    }
}
