/*
 * Runs the verification-code login screen for the phone number passed as the LOGIN_PHONE_NUMBER
 * extra. A finished code goes to LoginVm.login, and the retry button asks LoginVm.getMobileCode
 * for a new code. Observers set up in initObserve handle the results: they store the request time
 * and restart the resend countdown, or save the user and go home. The countdown is a coroutine in
 * lifecycleScope that relaunches itself each second and recomputes the remaining wait from the
 * stored time.
 */
package com.privinia.android.module.user.ui.activity

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.privinia.android.module.user.UserManager
import com.privinia.android.module.user.databinding.ActivityVerifyCodeBinding
import com.privinia.android.module.user.module.login.CodeLogin
import com.privinia.android.module.user.vm.LoginVm
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import com.privinia.android.module.user.ui.dialog.CaptchaFlag
import unnamed.CacheUtil
import unnamed.resetRetry
import unnamed.showToastForActivity

@AndroidEntryPoint
@Route(path = "/user/verify_code")
class VerifyCodeActivity :
    Hilt_VerifyCodeActivity<ActivityVerifyCodeBinding>() {

    companion object {
        internal const val DEFAULT_STATE = 0
    }

    val loginVm: LoginVm by viewModels()

    override fun ActivityVerifyCodeBinding.initViews() {
        verifyCodeView.inputFinish = inputFinish@{
            // If the phone extra is missing, the finished input is ignored and no login request is
            // made.
            val phoneNumber = intent?.getStringExtra("LOGIN_PHONE_NUMBER") ?: return@inputFinish
            loginVm.login(WeakReference(this@VerifyCodeActivity), CodeLogin(phoneNumber, it))
        }
        retryView.setOnClickListener {
            loginVm.getMobileCode(WeakReference(this@VerifyCodeActivity), intent?.getStringExtra("LOGIN_PHONE_NUMBER") ?: "", CaptchaFlag.LOGIN.value)
        }
        backView.setOnClickListener {
            finish()
        }
    }

    override fun initData() {}

    /**
     * Holds the one running countdown loop, which is replaced on each startCountDown call so only
     * one coroutine updates retryView.
     */
    private var countDown: Job? = null

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    fun startCountDown() {
        this.binding.retryView.resetRetry()
        // Cancelling first stops a second loop when a new code arrives mid-countdown. When called
        // from the loop's own tick, it cancels a job that is already finishing.
        countDown?.cancel()
        countDown = this.lifecycleScope.launch {
            // Seconds left of the 60 s cooldown since the last code request
            val today = 60 - TimeUnit.MILLISECONDS.toSeconds(
                System.currentTimeMillis() - (MMKV.defaultMMKV()?.decodeLong("TIME_GET_VERIFY_CODE") ?: 0L)
            )
            // For example, a time stored 12,500 ms ago gives 12 whole seconds elapsed, so 48 is
            // shown. With a stored time of 0, today is negative and the button is enabled at once.
            if (today <= 0) {
                this@VerifyCodeActivity.binding.retryView.apply {
                    isEnabled = true
                    text = "重新发送"
                    setTextColor(ContextCompat.getColor(this@VerifyCodeActivity, com.privinia.ai.android.R.color.base_colorPrimary))
                }
            } else {
                this@VerifyCodeActivity.binding.retryView.apply {
                    isEnabled = false
                    text = "${today}秒后可重新发送"
                    setTextColor(ContextCompat.getColor(this@VerifyCodeActivity, com.privinia.ai.android.R.color.color999999_6C6C6C))
                }
                // Each tick re-reads the clock instead of decrementing a counter, so the wait
                // follows the stored time.
                delay(1000)
                startCountDown()
            }
        }
    }

    override fun initObserve() {
        loginVm.apply {
            cooldownResult.observe(this@VerifyCodeActivity) {
                if (it.isSuccess) {
                    // The time is saved under the key name that startCountDown reads, and before
                    // the restart, so the new loop starts near 60.
                    CacheUtil.save(System.currentTimeMillis(), "TIME_GET_VERIFY_CODE")
                    startCountDown()
                } else {
                    this@VerifyCodeActivity.showToastForActivity(it.error_msg)
                }
            }
            userInfoResult.observe(this@VerifyCodeActivity) {
                if (it.isSuccess) {
                    // A successful response still counts as a failed login unless it carries an
                    // authen_cookie value.
                    if (it.value?.cookie?.authen_cookie?.value != null) {
                        this@VerifyCodeActivity.showToastForActivity("登录成功")
                        UserManager.setUserInfo(it.value)
                        UserManager.navigateToHome()
                        finish()
                    } else {
                        this@VerifyCodeActivity.showToastForActivity("身份信息认证失败")
                    }
                } else {
                    // The entered code is discarded on failure so the next attempt starts from an
                    // empty view.
                    binding.verifyCodeView.clear()
                    this@VerifyCodeActivity.showToastForActivity(it.error_msg)
                }
            }
            loading.observe(this@VerifyCodeActivity) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }
        val phone = intent?.getStringExtra("LOGIN_PHONE_NUMBER")
        // Without a phone number the screen cannot log in or resend, so it closes. Otherwise the
        // countdown resumes from any stored request time, so an earlier cooldown carries over.
        if (phone != null) {
            binding.phoneView.text = phone
            startCountDown()
        } else {
            this.showToastForActivity("手机号获取失败")
            finish()
        }
    }
}
