/*
 * Login response model carrying session, risk-check token and scene, redirect and password status.
 */
package com.privinia.android.module.user.model

import androidx.annotation.Keep

@Keep
data class OneLoginBean(
    var login_type: String? = null,
    val sess: SessBean? = null,
    val geetest_scene: String? = null,
    val risk_verify_token: String? = null,
    val redirect_to: String? = null,
    val pwd_strlength: PasswordStatus? = null
) : BaseLoginBean() {
    /**
     * Marks the backing field transient, so serializers honouring that modifier skip it.
     */
    @Transient
    var isRisk: Boolean = false

    /**
     * True only when both risk_verify_token and geetest_scene are non-null.
     */
    fun startGeeTest() = risk_verify_token != null && geetest_scene != null
}
