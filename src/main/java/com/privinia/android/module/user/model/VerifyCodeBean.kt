/*
 * Holds one optional cooldown integer, null when absent; @Keep shields it from code shrinking.
 */
package com.privinia.android.module.user.model

import androidx.annotation.Keep

@Keep
data class VerifyCodeBean(
    val cooldown:Int?=null
)
