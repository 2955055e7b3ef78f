/*
 * Holds the three captcha result strings plus a mutable risk-control flag. isSuccess is true only
 * when all three strings are non-null and non-empty.
 */
package com.privinia.ai.android.common.model

import androidx.annotation.Keep

/**
 * 描述: 极验验证回调数据
 */
@Keep
class GeeTestModel(
    val geetest_challenge: String? = null,
    val geetest_seccode: String? = null,
    val geetest_validate: String? = null,
    var isRiskControl:Boolean? = false
){
    fun isSuccess(): Boolean {
        return !geetest_challenge.isNullOrEmpty() &&
                !geetest_seccode.isNullOrEmpty() &&
                !geetest_validate.isNullOrEmpty()
    }
}
