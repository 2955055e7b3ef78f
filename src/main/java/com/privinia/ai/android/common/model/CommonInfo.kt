package com.privinia.ai.android.common.model

import androidx.annotation.Keep

/**
 * 描述: ai token secret_key
 */

@Keep
data class CommonInfo(
    val secret_key: String
)
