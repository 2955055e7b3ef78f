// Stands in for the Cronet engine (no native network stack here): it keeps the settings it was built with.
package com.ttnet.org.chromium.net.impl;

import unnamed.NetworkEngine;

public final class CronetUrlRequestContext extends NetworkEngine {
    public final CronetEngineBuilderImpl settings;

    public CronetUrlRequestContext(CronetEngineBuilderImpl settings) {
        this.settings = settings;
    }
}
