/*
 * Runs a GeeTest GT3 captcha flow and reports its outcome through resultCallback as a
 * Rest<GeeTestModel>. initGeeTest must run first: it creates GT3GeetestUtils from the activity
 * once and passes it the lazily built config. When the user taps the captcha button, the listener
 * fetches challenge data from the repository, stores it as api1Json on that same config and calls
 * getGeetest. The dialog's result JSON is then parsed, tagged with riskControl and passed to the
 * callback, along with a success or failure dialog. Repository errors and SDK failures reach the
 * callback as failures.
 */
package com.privinia.android.module.user.vm

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.base.ktx.toJson
import com.privinia.ai.android.common.model.GeeTestModel
import com.privinia.android.module.user.repository.UserRepository
import java.lang.ref.WeakReference
import org.json.JSONObject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.AbstractHolder
import unnamed.ApiConfig

class GeeTestUtils(private val repository: UserRepository? = null) : AbstractHolder() {
    /**
     * Receives each outcome: a repository failure, a parsed dialog result or an SDK error; while
     * null, outcomes are dropped.
     */
    var resultCallback: ((Rest<GeeTestModel>) -> Unit)? = null
    var geeTestUtils: GT3GeetestUtils? = null
    private val scene: String = ""
    /**
     * Read twice, when the button is clicked (sent to the repository) and when the result arrives
     * (copied into the model), so changing it between the two affects both.
     */
    var riskControl = false
    private var initialized = false
    /**
     * Lazy so the listener can refer back to this same instance to set api1Json; the first access,
     * in initGeeTest, creates it.
     */
    private val gt3ConfigLazy: Lazy<GT3ConfigBean> = lazy {
        GT3ConfigBean().apply {
            pattern = 1
            isCanceledOnTouchOutside = false
            lang = "zh"
            timeout = 10000
            webviewTimeout = 10000
            listener = object : GT3Listener() {
                override fun onButtonClick() {
                    // Without a repository, a click does nothing and no challenge data reaches the
                    // SDK.
                    repository?.let { repo ->
                        viewModelScope.launch {
                            repo.geetTest(scene, riskControl).collect { rs ->
                                val success = rs.isSuccess
                                if (success && rs.value?.geetest_data != null) {
                                    val data = rs.value?.geetest_data!!
                                    data.toJson()
                                    val json = JSONObject()
                                    json.put("success", data.success)
                                    json.put("challenge", data.challenge)
                                    json.put("gt", data.gt)
                                    // True only when new_captcha is exactly "1" (case-sensitive
                                    // compare); null, empty or "0" give false.
                                    json.put("new_captcha", !TextUtils.isEmpty(data.new_captcha) && data.new_captcha.equals("1", false))
                                    // This is the instance already passed to init, so the SDK sees
                                    // the new challenge when getGeetest runs next.
                                    gt3ConfigLazy.value.api1Json = json
                                    geeTestUtils?.getGeetest()
                                } else {
                                    resultCallback?.invoke(Rest.fail(error_msg = rs.error_msg))
                                }

                            }
                        }
                    }
                }

                override fun onDialogReady(duration: String) {
                    super.onDialogReady(duration)
                }

                override fun onDialogResult(result: String) {
                    super.onDialogResult(result)
                    // If parsing yields null, neither the callback nor any dialog is triggered.
                    ApiConfig.fromJson(GeeTestModel::class.java, result)?.let { rs ->
                        rs.isRiskControl = riskControl
                        if (rs.isSuccess()) {
                            resultCallback?.invoke(Rest.success(rs))
                            geeTestUtils?.showSuccessDialog()
                        } else {
                            resultCallback?.invoke(Rest.fail(error_msg = "验证失败"))
                            geeTestUtils?.showFailedDialog()
                        }
                    }
                }

                override fun onSuccess(result: String) {
                }

                override fun onClosed(i: Int) {
                }

                override fun onFailed(errorBean: GT3ErrorBean) {
                    errorBean.toJson()
                    // Uses a fixed failure message when the SDK gives no description.
                    resultCallback?.invoke(Rest.fail(error_msg = errorBean.errorDesc ?: "验证失败"))
                }

                override fun onReceiveCaptchaCode(i: Int) {
                }

                override fun onStatistics(result: String) {
                }

            }
        }

    }

    fun initGeeTest(activity: WeakReference<AppCompatActivity>) {
        // Later calls do nothing once an SDK instance exists; if the activity was already
        // collected, initialized stays false, so a later call can retry.
        if (initialized) {
            return
        }
        activity.get()?.let { GT3GeetestUtils(it) }?.apply {
            init(gt3ConfigLazy.value)
            initialized = true
        }?.also {
            geeTestUtils = it
        }
    }
}
