// Stands in for a Cronet request: only the listener told when the request has finished.
package com.ttnet.org.chromium.net.impl;

import unnamed.FinishedRequestInfo;

public final class CronetUrlRequest {
    public final FinishedRequestInfo.Listener requestFinishedListener;

    public CronetUrlRequest(FinishedRequestInfo.Listener requestFinishedListener) {
        this.requestFinishedListener = requestFinishedListener;
    }
}
