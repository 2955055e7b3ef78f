// Stands in for Cronet's request failure.
package com.ttnet.org.chromium.net.impl;

import java.io.IOException;

public class CronetExceptionImpl extends IOException {
    public CronetExceptionImpl(String message, Throwable cause) {
        super(message, cause);
    }
}
