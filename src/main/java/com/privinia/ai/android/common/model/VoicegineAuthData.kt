/*
 * Wraps an optional nested pair of encrypted strings, kzzsn and dyuox, and decrypts either one on
 * demand with SecurityUtils.decrypt, using a key derived from SecurityUtils.signKey. A null field
 * yields an empty string rather than null, and nothing is cached, so each call decrypts again.
 */
package com.privinia.ai.android.common.model

import androidx.annotation.Keep

import com.privinia.ai.android.common.util.SecurityUtils

@Keep
data class VoicegineAuthData(
    val volcengine_auth: VoicegineAuth? = null
) {
    @Keep
    data class VoicegineAuth(
        val kzzsn: String? = null,
        val dyuox: String? = null,
    ) {
        // 以签名密钥的 MD5 作为密钥解密
        fun getDyuoxValue(): String {
            return dyuox?.let {
                SecurityUtils.decrypt(it, com.bytedance.common.wschannel.utils.a.a(SecurityUtils.signKey))
            } ?: ""
        }

        fun getKzzsnValue(): String {
            return kzzsn?.let {
                SecurityUtils.decrypt(it, com.bytedance.common.wschannel.utils.a.a(SecurityUtils.signKey))
            } ?: ""
        }
    }
}
