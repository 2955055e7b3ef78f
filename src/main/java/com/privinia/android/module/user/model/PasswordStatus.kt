/*
 * Wraps a nullable integer password status, kept intact by shrinkers.
 */
package com.privinia.android.module.user.model

import androidx.annotation.Keep

@Keep
data class PasswordStatus(
    val pwd_status: Int?
)
