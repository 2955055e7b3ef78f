/*
 * Login screen that shows one of two forms, a phone-code form or a phone-and-password form, picked
 * from the "LOGING_TYPE" intent extra by inflating the matching ViewStub. Click listeners call
 * submitLogin, which reads the form held in codeBinding or pswBinding and passes it to LoginVm,
 * either to request a code or to log in. loginType, set in initViews, is the state that decides
 * which branch runs. The view model's results come back through observers. A successful code
 * request routes to the verify-code page, and a login whose authentication cookie is present
 * stores the user and goes home. Once UserManager's user info carries a cookie, this screen and
 * the LoginActivity on the stack are closed.
 */
package com.privinia.android.module.user.ui.activity

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privinia.ai.android.base.ktx.toJson
import com.privinia.ai.android.base.utils.ActivityStackManager
import com.privinia.android.module.user.UserManager
import com.privinia.android.module.user.databinding.ActivityLoginDetailBinding
import com.privinia.android.module.user.databinding.LayoutLoginCodeBinding
import com.privinia.android.module.user.databinding.LayoutLoginPswBinding
import com.privinia.android.module.user.module.login.LoginAbleEnum
import com.privinia.android.module.user.module.login.PsdLogin
import com.privinia.android.module.user.ui.dialog.CaptchaFlag
import com.privinia.android.module.user.vm.LoginVm
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CacheUtil
import unnamed.showToastForActivity

@AndroidEntryPoint
@Route(path = "/user/login_detail")
class LoginDetailActivity :
    Hilt_LoginDetailActivity<ActivityLoginDetailBinding>() {

    companion object {
        const val DEFAULT_LOGIN_TYPE = 0
    }

    /**
     * These stay null until something assigns them. submitLogin skips its request while the
     * binding for the current type is null.
     */
    @JvmField
    var pswBinding: LayoutLoginPswBinding? = null
    @JvmField
    var codeBinding: LayoutLoginCodeBinding? = null
    val viewModel: LoginVm by viewModels()

    // 登录方式
    var loginType = LoginAbleEnum.CODE.title


    override fun ActivityLoginDetailBinding.initViews() {
        binding.ivBack.setOnClickListener { finish() }
        val loggingType = intent?.getStringExtra("LOGING_TYPE")
        when (loggingType) {
            LoginAbleEnum.CODE.title -> {
                // The listener is attached before inflate() so its callback runs for this
                // inflation. A ViewStub can be inflated only once.
                binding.vsCode.setOnInflateListener(LoginCodeInflateListener(this@LoginDetailActivity))
                binding.vsCode.inflate()
            }

            LoginAbleEnum.ZDM.title -> {
                binding.vsPsw.setOnInflateListener(LoginPswInflateListener(this@LoginDetailActivity))
                binding.vsPsw.inflate()
            }
        }
        // A missing extra falls back to the code type. Any other unmatched value is kept, inflates
        // no stub and matches no branch in submitLogin.
        loginType = loggingType ?: LoginAbleEnum.CODE.title
    }

    override fun initObserve() {
        UserManager.userInfoLiveData.observe(this) {
            if (it?.cookie != null) {
                finish()
                // Also close the login entry page that opened this one
                ActivityStackManager.getActivityStack().forEach { activity ->
                    if (activity.javaClass == LoginActivity::class.java) {
                        if (!activity.isFinishing) {
                            activity.finish()
                        }
                        // Leaves the observer after the first LoginActivity found, so later stack
                        // entries are not checked.
                        return@observe
                    }
                }
            }
        }
        viewModel.userInfoResult.observe(this) {
            it.value?.toJson()
            if (it.isSuccess) {
                // A successful result alone is not enough. The authentication cookie value must
                // also be present before the user is stored.
                if (it.value?.cookie?.authen_cookie?.value != null) {
                    showToastForActivity("登录成功")
                    UserManager.setUserInfo(it.value)
                    UserManager.navigateToHome()
                } else {
                    showToastForActivity("身份信息认证失败")
                }
            } else {
                // The error toast is shown 500 ms later in lifecycleScope, so it is cancelled if
                // the activity is destroyed first.
                lifecycleScope.launch {
                    delay(500L)
                    showToastForActivity(it.error_msg)
                }
            }
        }
        viewModel.loading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewModel.cooldownResult.observe(this) {
            if (it.isSuccess) {
                // Records when the code was requested under "TIME_GET_VERIFY_CODE" before the
                // phone number is handed to the verify-code page.
                CacheUtil.save(System.currentTimeMillis(), "TIME_GET_VERIFY_CODE")
                ARouter.getInstance().build("/user/verify_code")
                    .withString("LOGIN_PHONE_NUMBER", codeBinding?.etPhone?.text.toString())
                    .navigation()
            } else {
                showToastForActivity(it.error_msg)
            }
        }
    }

    override fun initData() {}

    // Requests a verification code or logs in with account and password, depending on the login type
    fun submitLogin() {
        when (loginType) {
            LoginAbleEnum.CODE.title -> {
                codeBinding?.let {
                    viewModel.getMobileCode(
                        WeakReference(this),
                        it.etPhone.text.toString(),
                        CaptchaFlag.LOGIN.value
                    )
                }
            }

            LoginAbleEnum.ZDM.title -> {
                pswBinding?.let {
                    viewModel.login(
                        WeakReference(this),
                        PsdLogin(it.etPhone.text.toString(), it.etPsw.text.toString())
                    )
                }
            }
        }
    }
}
