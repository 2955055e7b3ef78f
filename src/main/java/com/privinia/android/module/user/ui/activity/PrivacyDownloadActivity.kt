package com.privinia.android.module.user.ui.activity

import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.utils.ToastUtils
import com.privinia.android.module.user.databinding.ActivityPrivacyDownloadBinding
import com.privinia.android.module.user.repository.UserRepository
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.ApiConfig
import unnamed.PrivacyDownloadTextWatcher
import unnamed.setDebouncedClick
import unnamed.showToast
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * 隐私数据下载页面
 */
@AndroidEntryPoint
class PrivacyDownloadActivity : BaseActivity<ActivityPrivacyDownloadBinding>() {

    @Inject
    lateinit var mRepository: UserRepository

    override fun initData() {

    }

    override fun ActivityPrivacyDownloadBinding.initView() {
        vb.etEmail.addTextChangedListener(PrivacyDownloadTextWatcher(this@PrivacyDownloadActivity))
        // Debounced so repeated taps do not submit several requests. Empty input is ignored
        // without any message.
        vb.tvDownload.setDebouncedClick {
            val email = vb.etEmail.text.toString()
            if (email.isEmpty()) {
                return@setDebouncedClick
            }
            val pattern = "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$"
            if (Pattern.matches(pattern, email)) {
                ApiConfig.getLifecycleScope(this@PrivacyDownloadActivity).launch {
                    // Every emission of the flow is handled. On success the page closes and a
                    // toast confirms submission. On failure the server message is shown.
                    mRepository.downloadPrivacy(email).collect {
                        if (it.isSuccess) {
                            finish()
                            BaseApplication.application
                            ToastUtils.show("提交成功！我们将在72小时内将信息发送至邮箱，请耐心等待～")
                        } else {
                            showToast(it.error_msg)
                        }
                    }
                }

            } else {
                showToast("邮箱有误，请修改后重新提交")
            }
        }
    }
}
