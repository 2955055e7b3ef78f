// Stands in for TTNet's request failure: the network stack's error code and any HTTP status it got.
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import java.io.IOException;

public class CronetIOException extends IOException {
    private final int cronetInternalErrorCode;
    private final int statusCode;

    public CronetIOException(Throwable cause, int cronetInternalErrorCode, int statusCode) {
        super(cause);
        this.cronetInternalErrorCode = cronetInternalErrorCode;
        this.statusCode = statusCode;
    }

    public int getCronetInternalErrorCode() {
        return cronetInternalErrorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
