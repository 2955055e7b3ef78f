// Stands in for TTNet's retrofit factory: one retrofit per host over a shared OkHttp client that goes through the proxy the system broadcasts (J.N).
package com.bytedance.ttnet.utils;

import J.N;

import com.bytedance.frameworks.baselib.network.http.retrofit.BaseSsInterceptor;
import com.bytedance.retrofit2.Retrofit;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import unnamed.CacheVerifyInterceptor;
import unnamed.Header;

public final class RetrofitUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().proxySelector(N.PROXY_SELECTOR).build();
    private static final List<BaseSsInterceptor> INTERCEPTORS = Collections.singletonList(new CacheVerifyInterceptor());
    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();

    /** The retrofit for a base URL (scheme://host[:port]). */
    public static Retrofit getSsRetrofit(String baseUrl) {
        return RETROFITS.computeIfAbsent(baseUrl, url -> new Retrofit(url, CLIENT, INTERCEPTORS));
    }

    public static String getHeaderValueIgnoreCase(List<Header> headers, String name) {
        for (Header header : headers) {
            if (header.name.equalsIgnoreCase(name)) {
                return header.value;
            }
        }
        return null;
    }
}
