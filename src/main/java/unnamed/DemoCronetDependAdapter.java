/*
 * Supplies fixed identity values and a built-in default domain configuration to the ttnet Cronet
 * layer through the shared INSTANCE, with debug logging off.
 */
package unnamed;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

public final class DemoCronetDependAdapter extends AbsCronetDependAdapter {
    public static final DemoCronetDependAdapter INSTANCE = new DemoCronetDependAdapter();

    @Override
    public boolean loggerDebug() {
        return false;
    }

    @Override
    public String getDeviceId() {
        // The device id, app id, app name and IDC are constant strings, so every instance reports
        // the same identity.
        return "09876";
    }

    @Override
    public String getAppId() {
        return "1234";
    }

    @Override
    public String getAppName() {
        return "SpeechDemo";
    }

    @Override
    public String getStoreIdc() {
        return "TestIDC";
    }

    /**
     * Monitor events passed here are neither stored nor forwarded.
     */
    @Override
    public void sendAppMonitorEvent(String str, String str2) {
    }

    @Override
    public String getGetDomainDefaultJSON() {
        // Default domain JSON: a data object with on/off flags for Chromium, HTTP DNS and QUIC,
        // plus settings for DNS timeout and TTLs, request dropping, QUIC hints, socket pool size,
        // QUIC tuning and host cache saving, followed by a message field.
        return "{    \"data\": {         \"chromium_open\": 1,         \"ttnet_http_dns_enabled\": 0,         \"ttnet_quic_enabled\": 0,         \"ttnet_local_dns_time_out\":2,       \"ttnet_nqe_watching_groups\": [           \"api.hypstar.com\",           \"*\",           \"www.baidu.com\"       ],       \"tc\": {           \"drop\": [               {                   \"pattern\": \"dm.\",                   \"value\": 100               }           ]       },       \"ttnet_min_dns_ttl\" : {           \"dns.google.com\": 600,           \"api.huoshan.com\": 6000       },       \"ttnet_quic_hint\" : {           \"ic.snssdk.com\": 443,           \"www.google.com\": 443       },       \"ttnet_socket_pool_param\": {           \"max_sockets_per_group\": 20       },       \"ttnet_quic_internal_param\": {           \"congestion_control_type\": 4,           \"icwnd_size\": 50       },       \"ttnet_persistent_host_cache_param\": {           \"enable_persistent_host_cache\": 1,           \"first_saving_interval\": 10,           \"repeat_saving_interval\": 30       }    },    \"message\":\"success\"}";
    }
}
