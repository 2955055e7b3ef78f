/*
 * Holds two session cookies, authentication and user info, inside a nested Cookie type.
 */
package com.privinia.android.module.user.model

import androidx.annotation.Keep

@Keep
data class UserInfo(
    val cookie: Cookie?
): BaseLoginBean() {
    @Keep
    data class Cookie(
        val authen_cookie: SessBean?,
        val userinfo_cookie: SessBean?
    )
}
