/*
 * Phone-entry step of password recovery: it focuses the phone field and attaches a text watcher to
 * it, and its confirm button opens ForgotPswDetailActivity.
 */
package com.privinia.android.module.user.ui.activity

import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Route
import com.privinia.android.module.user.databinding.ActivityForgotPswBinding

import unnamed.ClickActionListener
import unnamed.PhoneTextWatcher

@Route(path = "/user/forgot_psw")
@dagger.hilt.android.AndroidEntryPoint
class ForgotPswActivity : Hilt_ForgotPswActivity<ActivityForgotPswBinding>() {

    override fun initData() {

    }

    override fun ActivityForgotPswBinding.initViews() {
        ivBack.setOnClickListener(ClickActionListener(this@ForgotPswActivity, 6))

        // Focus lands on the phone field when the screen opens.
        etPhone.requestFocus()
        etPhone.addTextChangedListener(PhoneTextWatcher(this))

        tvSure.setOnClickListener {
            // Opens the detail screen with an explicit intent rather than its route path.
            it.context.startActivity(Intent(it.context, ForgotPswDetailActivity::class.java))
        }
    }
}
