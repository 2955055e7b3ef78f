// Stands in for TTNet's per-call request info, handed back as the response's extra info.
package com.bytedance.ttnet.http;

import com.bytedance.frameworks.baselib.network.http.BaseRequestContext;

public final class HttpRequestInfo {
    public BaseRequestContext reqContext;
    public String remoteIp;
    public boolean reqTicketUnmatch;
    /** 0 not checked, 1 no echo, 2 echo matched, 3 echo differed. */
    public int cdnVerifyValue;
}
