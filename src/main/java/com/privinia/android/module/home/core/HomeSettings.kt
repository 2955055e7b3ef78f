/*
 * Reads home-screen flags from the default MMKV store, with each flag keyed by its enum constant
 * name.
 */
package com.privinia.android.module.home.core

import androidx.annotation.Keep
import com.tencent.mmkv.MMKV

object HomeSettings {
    @Keep
    enum class KEYS {
        AGREE_ACCEPT,
        SHOW_WELCOME,
        SHOW_GUIDE,
        GLM_SWITCH,
    }

    @JvmStatic
    fun isShowWelcome(): Boolean {
        // A missing key and a missing default MMKV instance both give true.
        return MMKV.defaultMMKV()?.decodeBool(KEYS.SHOW_WELCOME.name, true) ?: true
    }
}
