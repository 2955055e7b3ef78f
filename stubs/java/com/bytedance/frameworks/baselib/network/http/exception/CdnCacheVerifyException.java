// Stands in for TTNet's failure of a CDN cache verification.
package com.bytedance.frameworks.baselib.network.http.exception;

import java.io.IOException;

public class CdnCacheVerifyException extends IOException {
    public CdnCacheVerifyException(String message) {
        super(message);
    }
}
