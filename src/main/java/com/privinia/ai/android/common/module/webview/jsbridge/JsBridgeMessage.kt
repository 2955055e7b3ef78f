package com.privinia.ai.android.common.module.webview.jsbridge

import androidx.annotation.Keep
import unnamed.JsonMap

/**
 * js call native message data.
 *
 * @property module jsbridge api module.
 * @property action jsbridge action.
 * @property callbackId jsbridge callbackId, get from js msg.
 * @property map message content body.
 */
@Keep
data class JsBridgeMessage(
        val module: String,
        val action: String,
        val callbackId: String?,
        val map: JsonMap?
) {
    /**
     * Returns the "content" entry of [map] as a string, or null.
     */
    fun getContent(): String? {
        // Read failures become null, so a missing "content" and a wrong type look the same.
        return try {
            map?.values?.get("content")?.asString
        } catch (e: Exception) {
            null
        }

    }

    /**
     * Returns null when map is null, the key is absent, or the value can't be read as Int.
     */
    fun getDataByInt(key: String): Int? {
        return try {
            map?.values?.get(key)?.asInt
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns null when map is null, the key is absent, or the value can't be read as String.
     */
    fun getDataByString(key: String): String? {
        return try {
            map?.values?.get(key)?.asString
        } catch (e: Exception) {
            null
        }
    }
}
