// Stands in for TTNet's retrofit: the services it creates run their calls over OkHttp.
package com.bytedance.retrofit2;

import com.bytedance.frameworks.baselib.network.http.retrofit.BaseSsInterceptor;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;

public final class Retrofit {
    final String baseUrl;
    final OkHttpClient client;
    final List<BaseSsInterceptor> interceptors;

    public Retrofit(String baseUrl, OkHttpClient client, List<BaseSsInterceptor> interceptors) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.interceptors = interceptors;
    }

    /**
     * A service whose methods do&lt;Method&gt;(path, params, headers, context[, body]) give a call
     * of that HTTP method on this host.
     */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> new SsHttpCall<>(this, method.getName().substring(2).toUpperCase(Locale.ROOT), args));
    }
}
