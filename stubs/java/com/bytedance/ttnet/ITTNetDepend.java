// Stands in for TTNet's interface to the host app.
package com.bytedance.ttnet;

import android.content.Context;

public interface ITTNetDepend {
    Context getContext();
}
