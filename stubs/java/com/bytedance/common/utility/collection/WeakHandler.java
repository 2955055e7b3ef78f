// Stands in for ByteDance's common-utility WeakHandler: a Handler on a given looper.
package com.bytedance.common.utility.collection;

import android.os.Handler;
import android.os.Looper;

public class WeakHandler extends Handler {
    public WeakHandler(Looper looper) {
        super(looper);
    }
}
