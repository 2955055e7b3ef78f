/*
 * Holds an Android ID and an OAID, either possibly null; the model comes from Build.
 */
package com.privinia.ai.android.base.utils

import android.os.Build

class DeviceInfo(val androidId: String?, val oaid: String?) {
    companion object {
        fun getDeviceModel(): String = Build.MODEL
    }
}
