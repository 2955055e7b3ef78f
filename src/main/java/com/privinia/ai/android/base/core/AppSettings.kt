/*
 * Reads app-level flags from the default MMKV store, keyed by the names of the KEYS constants;
 * each getter returns an empty string or false when the store or the value is missing.
 */
package com.privinia.ai.android.base.core

import androidx.annotation.Keep
import com.tencent.mmkv.MMKV

object AppSettings {

    /**
     * Constant names are the storage keys, so renaming a constant loses values saved under the old
     * name.
     */
    @Keep
    enum class KEYS {
        AGREE_ACCEPT,
        SYS_CHANNEL_PREF,
        SYS_CHANNEL_ID_PREF,
        APP_CHANNEL_ID,
        APP_CHANNEL_NAME,
        ENCIPHER_DID,
        DATA_MANAGER,
        VERSION_UPDATE,
        SYS_CHANNEL;
    }

    // app渠道名称
    fun getAppChannelName(): String {
        return MMKV.defaultMMKV()?.decodeString(KEYS.APP_CHANNEL_NAME.name, "") ?: ""
    }

    // 是否已同意协议
    fun isAgreeAccepted(): Boolean {
        return MMKV.defaultMMKV()?.decodeBool(KEYS.AGREE_ACCEPT.name, false) ?: false
    }
}
