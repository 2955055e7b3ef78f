/*
 * Requests SMS verification codes and performs login, publishing outcomes through LiveData for the
 * screen to observe. getMobileCode and login each launch a coroutine in viewModelScope and call
 * the repository. On error code 110202, both hand off to startVerify, which asks the server which
 * challenge type to use and runs either a text captcha or a GeeTest challenge. Its callback then
 * re-issues the original request carrying the captcha. Code results go to cooldownResult, while
 * login results and every verification failure go to userInfoResult.
 */
package com.privinia.android.module.user.vm

import androidx.appcompat.app.AppCompatActivity
import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.common.model.GeeTestModel
import com.privinia.android.module.user.model.BaseLoginBean
import com.privinia.android.module.user.model.UserInfo
import com.privinia.android.module.user.repository.UserRepository
import com.privinia.android.module.user.ui.dialog.CaptchaFlag
import com.privinia.android.module.user.utils.VerifyUtils
import java.lang.ref.WeakReference
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.AbstractHolder
import unnamed.LoginRequestBase

class LoginVm(
    private val repository: UserRepository
): AbstractHolder() {
    /**
     * Only login sets this to true, and it is cleared as soon as requestLogin returns, before the
     * result is dispatched.
     */
    val loading = MutableLiveData(false)
    val userInfoResult = MutableLiveData<Rest<UserInfo>>()
    val cooldownResult = MutableLiveData<Rest<Int?>>()

    /**
     * Created once on first use and reused by every GeeTest verification, so each run overwrites
     * the shared instance's resultCallback.
     */
    private val geetestUtils : GeeTestUtils by lazy {
        GeeTestUtils(repository)
    }

    /**
     * On success the callback gets exactly one non-null argument: the text captcha or the GeeTest
     * model.
     */
    private suspend fun startVerify(
        context: WeakReference<AppCompatActivity>,
        flag: String,
        successCallBack: (textCaptcha: String?, geeTestModel: GeeTestModel?) -> Unit = { _, _ -> }
    ) {
        val verifyUtils = VerifyUtils(context, repository)
        val res = verifyUtils.getVerifyType()
        if (res.isSuccess) {
            // A verify type other than "text" or "geetest" matches neither branch and posts
            // nothing.
            if (res.value == "text") {
                // A null answer from the text challenge counts as failure and posts a fixed
                // message to userInfoResult.
                verifyUtils.startVerifyByText(flag)?.let {
                    successCallBack.invoke(it, null)
                }?: run {
                    userInfoResult.setValue(Rest.fail(error_msg = "验证失败"))
                }
            }
            if (res.value == "geetest") {
                geetestUtils.run {
                    initGeeTest(context)
                    riskControl = false
                    geeTestUtils?.startCustomFlow()
                    resultCallback = {
                        if (it.isSuccess) {
                            successCallBack.invoke(null, it.value)
                        } else {
                            userInfoResult.setValue(Rest.fail(
                                errorCode = it.error_code,
                                error_msg = it.error_msg
                            ))
                        }
                    }
                }
            }
        } else {
            // If fetching the verify type fails, the server's code and message are forwarded
            // unchanged.
            userInfoResult.setValue(Rest.fail(
                errorCode = res.error_code,
                error_msg = res.error_msg
            ))
        }
    }

    fun getMobileCode(
        activity: WeakReference<AppCompatActivity>,
        mobile: String, flag: String,
        captcha: String = "",
        geeTestModel: GeeTestModel? = null
    ) {
        viewModelScope.launch {
            repository.getVerifyCode(
                mobile,
                flag,
                captcha,
                geeTestModel
            ).collect {
                // A success whose cooldown is null also falls through to the failure branch below.
                if (it.isSuccess && it.value?.cooldown != null) {
                    cooldownResult.setValue(Rest.success(it.value?.cooldown))
                } else if (it.error_code == 110202){
                    // the server asks for a captcha before sending the code
                    startVerify(activity, CaptchaFlag.LOGIN_MOBILE_QUICK.value) { textCaptcha, geeTestCaptcha ->
                        textCaptcha?.let {
                            // The challenge always uses the LOGIN_MOBILE_QUICK flag, while this
                            // retry keeps the caller's flag and adds the captcha.
                            getMobileCode(activity, mobile, flag, textCaptcha)
                        }
                        geeTestCaptcha?.let {
                            getMobileCode(activity, mobile, flag, "", geeTestCaptcha)
                        }
                    }
                }else {
                    cooldownResult.setValue(Rest.fail(
                        errorCode = it.error_code.takeIf {
                            it != 0
                        }?:-1,
                        error_msg = it.error_msg
                    ))
                }
            }
        }
    }

    fun <T: BaseLoginBean> login(
        activity: WeakReference<AppCompatActivity>,
        loginAble: LoginRequestBase<T>
    ) {
        loading.setValue(true)
        viewModelScope.launch {
            // Because loading drops here, a captcha retry turns it back on when login re-enters.
            loginAble.requestLogin(repository).also {
                loading.setValue(false)
            }.let {
                when {
                    // The cast requires the bean returned by requestLogin to actually be a
                    // UserInfo.
                    it.isSuccess -> userInfoResult.setValue(Rest.success(it.value as UserInfo))
                    // the server asks for a captcha before logging in
                    it.error_code == 110202 -> {
                        startVerify(activity, CaptchaFlag.LOGIN.value) { textCaptcha, geeTestCaptcha ->
                            textCaptcha?.let {
                                // The captcha is stored on the same request object, so the retry
                                // re-sends all original fields plus the captcha.
                                loginAble.message = it
                                login(activity, loginAble)
                            }
                            geeTestCaptcha?.let {
                                loginAble.geeTestModel = it
                                login(activity, loginAble)
                            }
                        }
                    }
                    else -> userInfoResult.setValue(Rest.fail(errorCode = it.error_code, error_msg = it.error_msg))
                }
            }
        }
    }

}
