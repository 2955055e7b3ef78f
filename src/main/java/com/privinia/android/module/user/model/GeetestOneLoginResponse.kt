/*
 * Holds the fields of a one-tap login result, all optional strings.
 */
package com.privinia.android.module.user.model

import androidx.annotation.Keep

@Keep
data class GeetestOneLoginResponse(
    val status: String? = null,
    val process_id: String? = null,
    val token: String? = null,
    val authcode: String? = null,
    val msg: String? = null,
    val errorCode: String? = null,
    val metadata: String? = null,
) {
    /**
     * Only the exact string "200" succeeds; a null or any other status returns false.
     */
    fun isSuccess(): Boolean {
        return "200" == status
    }
}
