/*
 * Passes any view click to LoginDetailActivity.submitLogin, the same as the code-form listener.
 */
package com.privinia.android.module.user.ui.activity

import android.view.View

internal class LoginZdmClickListener(private val activity: LoginDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.submitLogin()
    }
}
