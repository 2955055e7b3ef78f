// Stand-in for TTNet's SsCronetHttpClient (ByteDance's Cronet client, not served): keeps the store region handed to it.
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

public class SsCronetHttpClient {

    /** The store-region values last handed to the engine, in the order given. */
    static volatile String[] storeRegion;

    public static void notifyStoreRegionUpdated(String... region) {
        storeRegion = region;
    }
}
