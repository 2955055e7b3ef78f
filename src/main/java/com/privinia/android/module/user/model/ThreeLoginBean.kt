/*
 * Login result with session, next destination, fields needing repair and binding strategy.
 */
package com.privinia.android.module.user.model

import androidx.annotation.Keep

@Keep
data class ThreeLoginBean(
    val sess: SessBean? = null,
    val going_to: String? = null,
    val repair_fields: List<String>,
    val bind_strategy: Int? = 0,
    val login_type: String? = null,
    val is_agree_protocol: Int? = 0,
    val redirect_to: String? = null,
    val pwd_strlength: PasswordStatus? = null
) : BaseLoginBean()
