/*
 * Holds captcha setup data: a use type and a raw string payload, with GeetestInitData as a typed
 * shape.
 */
package com.privinia.android.module.user.model

import androidx.annotation.Keep

@Keep
data class GeetestInitBean(
    val use_type: String? = null,
    val geetest_data: String? = null,
) {
    @Keep
    data class GeetestInitData(
        val success: Int? = null,
        val gt: String? = null,
        val challenge: String? = null,
        val new_captcha: Int? = null,
        val risk_type: Int? = null,
    )
}
