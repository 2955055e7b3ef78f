/*
 * Enumerates login methods, each with a display title and an optional drawable icon; only ZDM has
 * an icon.
 */
package com.privinia.android.module.user.module.login

import androidx.annotation.Keep
import com.privinia.ai.android.R

@Keep
enum class LoginAbleEnum(val title: String, val icon: Int?) {
    PHONE("账号密码登录", null),
    CODE("验证码登录", null),
    ZDM("值得买登录", R.drawable.ic_login_zdm),
    ONE("一键登录", null)
}
