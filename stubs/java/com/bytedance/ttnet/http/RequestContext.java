// Stands in for TTNet's request context: what the caller gets to see of the response.
package com.bytedance.ttnet.http;

import com.bytedance.frameworks.baselib.network.http.BaseRequestContext;

import org.json.JSONObject;

public class RequestContext extends BaseRequestContext {
    public JSONObject headers;
    public int status;
    public String remoteIp;
}
