/*
 * Profile details (avatar, mobile number and nickname), each possibly null.
 */
package com.privinia.android.module.user.model

import androidx.annotation.Keep

@Keep
data class UserInfoDetail(
    val avatar: String?,
    val mobile: String?,
    val nickname: String?
) : BaseLoginBean()
