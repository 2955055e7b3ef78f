/*
 * Pairs a nullable GtBean configuration with a nullable use_type scene string.
 */
package com.privinia.ai.android.common.model

import androidx.annotation.Keep

@Keep
class GeeTestData(
    // 极验配置
    val geetest_data: GtBean? = null,
    // 极验业务场景
    val use_type: String? = null
)
