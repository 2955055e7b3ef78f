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

    /** A session id the page has not seen: loading it starts a new chat. */
    @JvmStatic
    fun newSessionId(): String = java.util.UUID.randomUUID().toString()

    @JvmStatic
    fun getChatLlmType(): String {
        // Falls back to "deepseek" when nothing is stored or the lookup yields null.
        return MMKV.defaultMMKV()?.decodeString(ChatConfigs.KEYS.CHAT_LLM.name, "deepseek") ?: "deepseek"
    }
}
