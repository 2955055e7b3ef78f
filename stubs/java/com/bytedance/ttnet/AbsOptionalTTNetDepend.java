// Stands in for TTNet's host-app interface with the optional switches at their defaults.
package com.bytedance.ttnet;

public abstract class AbsOptionalTTNetDepend implements ITTNetDepend {
    public boolean getRefineAppDelayEnable() {
        return true;
    }
}
