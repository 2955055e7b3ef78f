package com.privinia.android.module.home.core

import androidx.annotation.Keep
import com.tencent.mmkv.MMKV

object ChatConfigs {

    /**
     * Each entry's name is the stored key, so renaming one orphans saved values.
     */
    @Keep
    enum class KEYS {
        CHAT_LLM,
    }

    fun getChatLlmType(): String? {
        // Falls back to "deepseek" when nothing is stored or the lookup yields null.
        return MMKV.defaultMMKV()?.decodeString(ChatConfigs.KEYS.CHAT_LLM.name, "deepseek") ?: "deepseek"
    }
}
