// Stands in for TTNet's interceptor base: one step before a request is sent and one after its response.
package com.bytedance.frameworks.baselib.network.http.retrofit;

import java.io.IOException;

import unnamed.HttpRequest;
import unnamed.InterceptorChain;

public class BaseSsInterceptor {
    public HttpRequest intercept(HttpRequest request) throws IOException {
        return request;
    }

    public void intercept(HttpRequest request, InterceptorChain chain) throws Exception {
    }
}
