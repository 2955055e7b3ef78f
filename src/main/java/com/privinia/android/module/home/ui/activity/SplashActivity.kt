/*
 * Gates app start on a stored acceptance flag, then authenticates through the shared CommonVM and
 * routes the user once that succeeds. On first run an AgreementDialog is shown: its user-agreement
 * callback stores the flag, sends the privacy report, initialises dependencies and starts auth,
 * while its privacy callback finishes the activity. When the flag is already set, dependencies and
 * auth start at once. The authResult observer serves both paths; on success it launches token and
 * report fetches in the application-wide scope and picks the next screen from stored flags and the
 * session.
 */
package com.privinia.android.module.home.ui.activity

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.core.AppSettings
import com.privinia.ai.android.base.ktx.navigateAndFinish
import com.privinia.ai.android.common.CommonApplication
import com.privinia.ai.android.common.repository.CommonRepository
import com.privinia.ai.android.common.vms.CommonVM
import com.privinia.android.module.home.core.HomeSettings
import com.privinia.android.module.home.databinding.HomeActivitySplashBinding
import com.privinia.android.module.home.repository.HomeRepository
import com.privinia.android.module.user.UserManager
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import unnamed.AgreementDialog
import unnamed.CacheUtil
import unnamed.ChatReportCollector
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.SheetFragment
import unnamed.VoiceConfig

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<HomeActivitySplashBinding>() {

    @Inject
    lateinit var repository: HomeRepository

    @Inject
    lateinit var commonRepository: CommonRepository

    private val commonVm by viewModels<CommonVM>()

    override fun initData() {
        if (!AppSettings.isAgreeAccepted()) {
            val agreeDialog = AgreementDialog()

            agreeDialog.userAgreementCallback = {
                CacheUtil.save(true, AppSettings.KEYS.AGREE_ACCEPT.name)
                // In the activity's scope: the dialog's own ends as the button dismisses it.
                lifecycleScope.launch { repository.reportPrivacy().collect { } }
                BaseApplication.application.initDepends()
                commonVm.auth()
            }

            agreeDialog.privacyCallback = {
                finish()
            }

            agreeDialog.showSafely(supportFragmentManager, "AgreementDialog")
        } else {
            BaseApplication.application.initDepends()
            commonVm.auth()
        }
        // Registered after auth() has been started on either path, which works because LiveData
        // hands its latest value to a newly active observer. Each retry's result also arrives
        // here.
        commonVm.authResult.observe(this) {
            if (it.isSuccess) {
                // The application scope keeps these collections out of this activity's lifecycle,
                // so they are not cancelled when the activity is destroyed.
                CommonApplication.instance!!.coroutineScope.launch {
                    commonRepository.getVoicegineToken().collect {
                        // VoiceConfig is only updated from a successful, non-null result, and a
                        // missing nested value becomes an empty string. A failed fetch leaves the
                        // earlier values in place.
                        if (it.isSuccess && it.value != null) {
                            VoiceConfig.kzzsn = it.value?.volcengine_auth?.getKzzsnValue() ?: ""
                            VoiceConfig.dyuox = it.value?.volcengine_auth?.getDyuoxValue() ?: ""
                        }
                    }
                }
                CommonApplication.instance!!.coroutineScope.launch {
                    repository.getChatReports().collect(ChatReportCollector)
                }
                // Only an explicit stored false skips the guide. A missing key reads as the
                // default true, and a null MMKV instance gives null, which also differs from
                // false. For example, a fresh install with no SHOW_GUIDE key goes to the guide.
                if (MMKV.defaultMMKV()?.decodeBool("SHOW_GUIDE", true) != false) {
                    ARouter.getInstance().build("/home/guide").navigateAndFinish(this)
                } else {
                    // With a session, the welcome flag chooses between welcome and main. Without a
                    // session, the user goes to login.
                    if (UserManager.hasSession()) {
                        if (HomeSettings.isShowWelcome()) {
                            ARouter.getInstance().build("/home/welcome").navigateAndFinish(this)
                        } else {
                            ARouter.getInstance().build("/home/main").navigateAndFinish(this)
                        }
                    } else {
                        ARouter.getInstance().build("/user/login").navigateAndFinish(this)
                    }
                }
            } else {
                // Close ends the process. Action calls auth() again, and its new result comes back
                // to the same observer.
                SheetFragment.show(
                    activity = this,
                    title = "提示",
                    content = "操作验证失败，请稍后重试",
                    closeBtn = "退出",
                    actionBtn = "重试",
                    close = { exitProcess(0) },
                    action = { commonVm.auth() }
                )
            }
        }
    }

    override fun HomeActivitySplashBinding.initViews() {
        // No need
    }
}
