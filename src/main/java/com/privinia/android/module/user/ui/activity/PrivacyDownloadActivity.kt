/*
 * Collects an email address and submits a privacy-data download request for it through
 * UserRepository. A tap with an empty field does nothing. An address that fails the pattern gets
 * an error toast. A valid one starts collecting downloadPrivacy's flow in lifecycleScope: success
 * closes the screen with a confirmation toast, and failure shows the returned error_msg.
 */
package com.privinia.android.module.user.ui.activity

import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.utils.ToastUtils
import com.privinia.android.module.user.databinding.ActivityPrivacyDownloadBinding
import com.privinia.android.module.user.repository.UserRepository
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import unnamed.PrivacyDownloadTextWatcher
import unnamed.setOnSafeClick
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * 隐私数据下载页面
 */
@AndroidEntryPoint
class PrivacyDownloadActivity : Hilt_PrivacyDownloadActivity<ActivityPrivacyDownloadBinding>() {

    /**
     * Set by Hilt field injection during onCreate, so it must not be read before that.
     */
    @Inject
    lateinit var mRepository: UserRepository

    override fun initData() {

    }

    override fun ActivityPrivacyDownloadBinding.initViews() {
        binding.etEmail.addTextChangedListener(PrivacyDownloadTextWatcher(this@PrivacyDownloadActivity))
        binding.tvDownload.setOnSafeClick {
            val email = binding.etEmail.text.toString()
            if (email.isEmpty()) {
                return@setOnSafeClick
            }
            val pattern = "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$"
            if (Pattern.matches(pattern, email)) {
                // The collection is tied to this activity's lifecycle and is cancelled when the
                // activity is destroyed.
                lifecycleScope.launch {
                    mRepository.downloadPrivacy(email).collect {
                        if (it.isSuccess) {
                            finish()
                            BaseApplication.application
                            ToastUtils.showToast("提交成功！我们将在72小时内将信息发送至邮箱，请耐心等待～")
                        } else {
                            ToastUtils.showToast(it.error_msg)
                        }
                    }
                }

            } else {
                ToastUtils.showToast("邮箱有误，请修改后重新提交")
            }
        }
    }
}
