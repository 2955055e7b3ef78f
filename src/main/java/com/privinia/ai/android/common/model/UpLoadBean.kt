package com.privinia.ai.android.common.model

import androidx.annotation.Keep

/**
 * 描述: 文件
 */

@Keep
data class UpLoadBean(
    val uuid: String?,
    val url: String?
)
