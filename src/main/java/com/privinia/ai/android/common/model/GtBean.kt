package com.privinia.ai.android.common.model

import androidx.annotation.Keep

/**
 * 描述: 极验初始化数据
 */
@Keep
class GtBean(
    val success: String? = null,
    val gt: String? = null,
    val challenge: String? = null,
    val new_captcha: String? = null
)
