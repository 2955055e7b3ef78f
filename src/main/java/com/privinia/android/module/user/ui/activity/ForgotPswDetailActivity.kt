package com.privinia.android.module.user.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.privinia.android.module.user.databinding.ActivityForgotPswDetailBinding
import unnamed.ActionClickListener

@Route(path = "/user/forgot_psw_detail")
@dagger.hilt.android.AndroidEntryPoint
class ForgotPswDetailActivity : Hilt_ForgotPswDetailActivity<ActivityForgotPswDetailBinding>() {

    override fun initData() {

    }

    /**
     * The back arrow finishes the screen; focusing targets only the code field.
     */
    override fun ActivityForgotPswDetailBinding.initViews() {
        ivBack.setOnClickListener(ActionClickListener(this@ForgotPswDetailActivity, 9))

        // Focus starts on the code field when the screen opens.
        etCode.requestFocus()
    }
}
