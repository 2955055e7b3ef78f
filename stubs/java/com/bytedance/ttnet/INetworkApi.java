// Stands in for TTNet's generic network service: one call per HTTP method on a path of the host.
package com.bytedance.ttnet;

import com.bytedance.ttnet.http.RequestContext;

import java.util.List;
import java.util.Map;

import unnamed.Call;
import unnamed.Header;
import unnamed.RemoteBody;
import unnamed.RemoteContent;

public interface INetworkApi {
    Call<RemoteBody> doGet(String path, Map<String, String> params, List<Header> headers, RequestContext context);

    Call<Void> doHead(String path, Map<String, String> params, List<Header> headers, RequestContext context);

    Call<RemoteBody> doDelete(String path, Map<String, String> params, List<Header> headers, RequestContext context);

    Call<RemoteBody> doOptions(String path, Map<String, String> params, List<Header> headers, RequestContext context);

    Call<RemoteBody> doPost(String path, Map<String, String> params, List<Header> headers, RequestContext context, RemoteContent body);

    Call<RemoteBody> doPut(String path, Map<String, String> params, List<Header> headers, RequestContext context, RemoteContent body);

    Call<RemoteBody> doPatch(String path, Map<String, String> params, List<Header> headers, RequestContext context, RemoteContent body);
}
