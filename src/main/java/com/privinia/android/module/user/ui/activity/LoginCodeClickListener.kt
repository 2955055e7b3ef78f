/*
 * Forwards any view click to LoginDetailActivity.submitLogin, whose branch depends on loginType.
 */
package com.privinia.android.module.user.ui.activity

import android.view.View

internal class LoginCodeClickListener(private val activity: LoginDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.submitLogin()
    }
}
