package com.privinia.android.module.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.privinia.android.module.user.databinding.ActivityForgotPswDetailBinding

@Route(path = "/user/forgot_psw_detail")
@dagger.hilt.android.AndroidEntryPoint
class ForgotPswDetailActivity : Hilt_ForgotPswDetailActivity<ActivityForgotPswDetailBinding>() {

    override fun initData() {

    }

    /**
     * Clearing and focusing target only the new-password field.
     */
    override fun ActivityForgotPswDetailBinding.initViews() {
        ivBack.setOnClickListener {
            etCode.text.clear()
        }

        // Focus starts on the new-password field when the screen opens.
        etCode.requestFocus()
    }
}
