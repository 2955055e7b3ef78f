// Stands in for TTNet's HTTP call: runs the interceptors around an OkHttp call.
package com.bytedance.retrofit2;

import com.bytedance.frameworks.baselib.network.http.BaseRequestContext;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.retrofit.BaseSsInterceptor;
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder;
import com.bytedance.ttnet.http.HttpRequestInfo;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import unnamed.Call;
import unnamed.Header;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.InterceptorChain;
import unnamed.RemoteBody;
import unnamed.RemoteContent;

final class SsHttpCall<T> implements Call<T> {
    private final Retrofit retrofit;
    private final String method;
    private final Object[] args;

    SsHttpCall(Retrofit retrofit, String method, Object[] args) {
        this.retrofit = retrofit;
        this.method = method;
        this.args = args;
    }

    @Override
    @SuppressWarnings("unchecked")
    public InterceptorChain<T, HttpRequestInfo> execute() throws Exception {
        UrlBuilder url = new UrlBuilder(retrofit.baseUrl + args[0]);
        for (Map.Entry<String, String> param : ((Map<String, String>) args[1]).entrySet()) {
            url.addParam(param.getKey(), param.getValue());
        }
        HttpRequestInfo info = new HttpRequestInfo();
        info.reqContext = (BaseRequestContext) args[3];
        HttpRequest request = new HttpRequest(method, url.build(), (List<Header>) args[2],
                args.length > 4 ? (RemoteContent) args[4] : null, null);
        for (BaseSsInterceptor interceptor : retrofit.interceptors) {
            request = interceptor.intercept(request);
        }
        Request.Builder builder = new Request.Builder().url(request.url).method(method, toBody(request.body));
        for (Header header : request.headers) {
            // OkHttp asks for and undoes a compression of its own, so the body comes back plain.
            if (!header.name.equalsIgnoreCase("Accept-Encoding")) {
                builder.addHeader(header.name, header.value);
            }
        }
        Response response;
        try {
            response = retrofit.client.newCall(builder.build()).execute();
        } catch (IOException e) {
            int error = e instanceof ConnectException ? -102 : e instanceof UnknownHostException ? -105 : -2;
            throw new CronetIOException(e, error, 0);
        }
        List<Header> headers = new ArrayList<>();
        for (int i = 0; i < response.headers().size(); i++) {
            headers.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        RemoteBody body = () -> response.body().byteStream();
        if (method.equals("HEAD")) {
            response.close();
        }
        InterceptorChain<T, HttpRequestInfo> chain = new InterceptorChain<>(
                new HttpResponse(response.request().url().toString(), response.code(), headers, body, info),
                method.equals("HEAD") ? null : (T) body);
        for (BaseSsInterceptor interceptor : retrofit.interceptors) {
            interceptor.intercept(request, chain);
        }
        return chain;
    }

    private static RequestBody toBody(RemoteContent content) {
        if (content == null) {
            return null;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return content.mimeType() == null ? null : MediaType.parse(content.mimeType());
            }

            @Override
            public long contentLength() {
                return content.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                content.writeTo(sink.outputStream());
            }
        };
    }
}
