/*
 * Supplies device identifiers and caches them in the default MMKV store. getAndroidId and getOaid
 * first read a cached value. When none is found they query DeviceInfoUtils, store any non-empty
 * result, and return it or an empty string. getDeviceId prefers the Android ID and otherwise uses
 * a persisted random 32-character id, passing either one through a.a when encrypt is true.
 */
package com.privinia.ai.android.base.core

import androidx.annotation.Keep
import com.privinia.ai.android.base.BaseApplication
import com.tencent.mmkv.MMKV
import java.security.SecureRandom
import unnamed.DeviceInfoUtils
import unnamed.CacheUtil

object DeviceSettings {

    @Keep
    enum class KEYS {
        SP_DEVICEID,
        SP_ANDROIDID,
        SP_IMEI,
        DEVICE_ACTIVE,
        SP_OAID;
    }

    fun getAndroidId(): String {
        var androidId = MMKV.defaultMMKV()?.decodeString(KEYS.SP_ANDROIDID.name, "-1")
        // Only the "-1" default starts a lookup. An empty or null Android ID from the device is
        // not cached, so each later call queries again.
        if (androidId == "-1") {
            val info = DeviceInfoUtils.getDeviceInfo(BaseApplication.context)
            if (!info.androidId.isNullOrEmpty()) {
                info.androidId!!.let {
                    MMKV.defaultMMKV()?.encode(KEYS.SP_ANDROIDID.name, it)
                }
                androidId = info.androidId
            }
        }
        return androidId ?: ""
    }

    @JvmStatic
    fun getDeviceId(encrypt: Boolean): String {
        var deviceId = ""
        // getAndroidId can run three times here; once a value is stored, the later calls read it
        // from the cache.
        if (getAndroidId().isNotEmpty()) {
            deviceId = if (encrypt) com.bytedance.common.wschannel.utils.a.a(
                getAndroidId()
            ) else getAndroidId()
            return deviceId
        }

        // This path is reached only when no Android ID can be obtained.
        var id = MMKV.defaultMMKV()?.decodeString(KEYS.SP_DEVICEID.name, "")
        if (id.isNullOrEmpty()) {
            val sb = StringBuilder(32)
            val sr = SecureRandom()
            // There are 62 characters, so nextInt(62) picks any digit or ASCII letter, and 32
            // draws give a 32-character id.
            val base = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
            for (i in 0..<32) {
                val number = sr.nextInt(62)
                sb.append(base[number])
            }
            id = sb.toString()
            // The id is saved through CacheUtil under the same SP_DEVICEID name that was read from
            // MMKV above.
            CacheUtil.save(id, KEYS.SP_DEVICEID.name)
        }
        if (encrypt) {
            deviceId = com.bytedance.common.wschannel.utils.a.a(
                id
            )
            return deviceId
        }
        return id
    }

    // oaid
    fun getOaid(): String {
        var oaid = MMKV.defaultMMKV()?.decodeString(KEYS.SP_OAID.name, "")
        // The default here is empty rather than a sentinel, so a stored empty string also starts a
        // fresh lookup.
        if (oaid.isNullOrEmpty()) {
            val info = DeviceInfoUtils.getDeviceInfo(BaseApplication.context)
            if (!info.oaid.isNullOrEmpty()) {
                info.oaid!!.let {
                    MMKV.defaultMMKV()?.encode(KEYS.SP_OAID.name, it)
                }
                oaid = info.oaid
            }
        }
        return oaid ?: ""
    }
}
