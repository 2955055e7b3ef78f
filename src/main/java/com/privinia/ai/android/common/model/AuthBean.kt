package com.privinia.ai.android.common.model

import androidx.annotation.Keep

/**
 * 描述: 登录鉴权
 */
@Keep
data class AuthBean(
    val encryption: String? = null // 密钥
)
