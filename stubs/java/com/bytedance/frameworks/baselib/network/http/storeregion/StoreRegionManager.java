// Stand-in for TTNet's StoreRegionManager (ByteDance networking SDK, not served): the callback type that store-region updates go to.
package com.bytedance.frameworks.baselib.network.http.storeregion;

public class StoreRegionManager {

    public interface StoreRegionCallback {
        void notifyStoreRegionUpdatedForCronet(String s1, String s2, String s3, String s4, String s5, String s6,
                String s7, String s8, String s9, String s10);
    }
}
