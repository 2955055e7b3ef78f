/*
 * Performs one-tap phone-number login. requestLogin suspends while the OneLogin SDK shows a
 * dialog-styled authorization page, and a GeeTestOneLoginListener resumes it with the SDK's
 * process id, token and authcode. getOneLoginResponse sends these values and device details to the
 * backend through the stored UserRepository. If the server replies with code 190000, startGeeTest
 * runs a GeeTest captcha and sends the same token again with the captcha fields. The activity is
 * only reached through a weak reference, and requestLogin must run first because it stores the
 * repository that both later requests read.
 */
package com.privinia.android.module.user.module.login

import android.graphics.Typeface
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.config.AuthRegisterViewConfig
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.config.UserInterfaceStyle
import com.privinia.ai.android.R
import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.base.core.AppSettings
import com.privinia.ai.android.base.ktx.toJson
import com.privinia.ai.android.base.utils.DeviceInfo
import com.privinia.ai.android.common.model.GeeTestModel
import com.privinia.android.module.user.model.GeetestOneLoginResponse
import com.privinia.android.module.user.model.UserInfo
import com.privinia.android.module.user.repository.UserRepository
import com.privinia.android.module.user.vm.GeeTestUtils
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.CloseClickListener
import unnamed.GeeTestOneLoginListener
import unnamed.LoginRequestBase
import unnamed.NetworkErrorText
import unnamed.NetworkUtils
import unnamed.ScreenUtils

/**
 * The activity is held weakly, so each use re-reads it and handles a null or finishing activity
 * instead of keeping it alive.
 */
internal class GeeTestOneLogin(
    internal val activityRef: WeakReference<AppCompatActivity>,
) : LoginRequestBase<UserInfo>() {
    companion object {
        /**
         * A prebuilt failure, shared by every buildResult call, whose message asks the user to
         * turn on cellular data and try again.
         */
        private val mobileDataRequiredRest: Rest<GeetestOneLoginResponse> =
            Rest.fail(error_msg = 
                "使用一键登录需要您打开蜂窝数据：如5G，4G，3G等，请打开后重试。"
            )
        /**
         * mobileDataRequired takes priority over successful. If it is false, successful=true gives
         * a failure with an empty message, and successful=false gives a message saying one-tap
         * launch failed and another login method should be used. Every branch returns a failed
         * Rest, so callers can only tell the branches apart by the message.
         */
        @JvmStatic
        fun buildResult(
            self: GeeTestOneLogin,
            mobileDataRequired: Boolean,
            successful: Boolean
        ): Rest<GeetestOneLoginResponse> = if (mobileDataRequired) {
            mobileDataRequiredRest
        } else {
            if (successful) Rest.fail(error_msg = "")
            else Rest.fail(error_msg = "一键登录唤起失败，请更换登录方式")
        }
    }

    /** 是否使用一键登录弹窗模式 */
    private val useDialogTheme = true

    internal val skipGeeTest = false

    /**
     * This caches the SDK outcome across calls. It starts as a failure, so the first requestLogin
     * opens the authorization page. After a success it stays successful, so later calls skip the
     * page and reuse the same process id, token and authcode.
     */
    private var loginResult = Rest.fail<GeetestOneLoginResponse>(error_msg = "")
    /**
     * Set by requestLogin and read by getOneLoginResponse and GeeTestUtils. While it is null, no
     * backend request is made.
     */
    private var userRepository: UserRepository? = null
    /**
     * Returns the backend's login result. It returns early with the SDK's error message when token
     * retrieval fails. It returns the default network-error failure when the SDK succeeds without
     * a response value.
     */
    override suspend fun requestLogin(userRepository: UserRepository): Rest<UserInfo> {
        this.userRepository = userRepository
        var rest = Rest.fail<UserInfo>(error_msg = NetworkErrorText.getNetworkErrorText())
        if (!loginResult.isSuccess) {
            // Suspends until GeeTestOneLoginListener, which receives both the continuation and
            // this instance, resumes it with the SDK result.
            loginResult =
                suspendCancellableCoroutine<Rest<GeetestOneLoginResponse>> { cont: CancellableContinuation<Rest<GeetestOneLoginResponse>> ->
                    val activity = activityRef.get()
                    if (activity != null) {
                        // 可在此处配置控制页，包括授权页、协议勾选框、设置页等UI元素
                        val config = if (useDialogTheme && !activity.isDestroyed && !activity.isFinishing) {
                            //自定义弹窗模式UI设置
                            val closeView = View.inflate(activity, R.layout.layout_title_onelogin, null)
                            closeView.findViewById<View>(R.id.v_close).setOnClickListener(CloseClickListener(1))
                            val builder = AuthRegisterViewConfig.Builder().setView(closeView).setRootViewId(1)
                            // The custom title view with its close button is registered before
                            // requestToken, which runs further down.
                            OneLoginHelper.with().addOneLoginRegisterViewConfig("一键登录标题", builder.build())

                            // Login button width is the screen width minus 68. For example, 360
                            // gives 292.
                            val mLoginWidth = Math.round((ScreenUtils.getScreenWidth(activity) - 68).toDouble()).toInt()
                            // Horizontal offset for the privacy row. With width 360: (360 − 292) /
                            // 2 = 34, minus 10 = 24. Widths of 300 or less give 0.
                            val mActivityMarginX = if (ScreenUtils.getScreenWidth(activity) > 300) (Math.round((ScreenUtils.getScreenWidth(activity) - mLoginWidth.toFloat()) / 2)) - 10 else 0
                            OneLoginThemeConfig.Builder()
                                .setDialogTheme(true, ScreenUtils.getScreenWidth(activity), 330, 0, 0, true, false)
                                .setAuthBGImgPath("bg_onelogin_dialog")
                                .setStatusBar(activity.resources.getColor(R.color.transparent), UserInterfaceStyle.UNSPECIFIED, false)
                                // 授权页Navigation设置信息类
                                .setAuthNavLayout(0, 48, true, false)
                                // 授权页返回图标设置信息类
                                .setAuthNavReturnImgView("", 0, 0, true, 0, 0)
                                // 授权页图标设置信息类
                                .setLogoImgView("", 0, 0, true, 0, 0, 0)
                                // 授权页号码栏相关设置信息类
                                .setNumberView(
                                    activity.resources.getColor(R.color.color333333_E0E0E0),
                                    Math.round(ScreenUtils.spToPx(activity, 24f)),
                                    25, 0, 0
                                )
                                .setNumberViewTypeface(Typeface.DEFAULT_BOLD)
                                // 授权页切换按钮相关设置信息类
                                .setSwitchView("", 0, 0, true, 0, 0, 0)
                                // 授权页登录按钮相关设置信息类
                                .setLogBtnTextView(
                                    "本机号码一键登录",
                                    activity.resources.getColor(R.color.white),
                                    Math.round(ScreenUtils.spToPx(activity, 15f))
                                )
                                .setLogBtnLayout(
                                    "bg_btn_login_onelogin",
                                    mLoginWidth,
                                    46,
                                    84, 0, 0
                                )
                                // 授权页checkbox设置信息类
                                .setPrivacyCheckBox("icon_onelogin_agree_agreement_login_normal", "icon_onelogin_agree_agreement_login_checked", false, 22, 22, 2)
                                // 授权页协议栏偏移设置信息类
                                .setPrivacyLayout(mLoginWidth + 10, 150, 0, mActivityMarginX, false)
                                // 授权页协议相关文字设置信息类
                                .setPrivacyClauseView(
                                    ContextCompat.getColor(activity, R.color.color999999_6C6C6C),
                                    activity.resources.getColor(R.color.color447DBD_9ECDEE),
                                    Math.round(ScreenUtils.spToPx(activity, 12f))
                                )
                                // 授权页协议栏文字设置信息类
                                .setPrivacyTextView("我已阅读并同意", "和", "、", "")
                                // 设置左右书名号
                                .setPrivacyAddFrenchQuotes(true)
                                .setPrivacyClauseText(
                                    "",
                                    "", "用户使用协议", "https://m.company.example/agreement?type=userAgreement",
                                    "“示例应用”个人信息保护政策", "https://m.company.example/agreement?type=privacyPolicy"
                                )
                                // 授权页slogan相关设置信息类
                                .setSloganView(
                                    activity.resources.getColor(R.color.color999999_6C6C6C),
                                    Math.round(ScreenUtils.spToPx(activity, 12f)),
                                    0, 20, 0
                                )
                                .build()
                        } else {
                            null
                        }
                        // The config may be null here. The listener owns resuming the
                        // continuation.
                        OneLoginHelper.with().requestToken(config, GeeTestOneLoginListener(cont, this))
                    } else {
                        // Resuming here keeps the coroutine from hanging when the activity has
                        // already been collected.
                        cont.resume(Rest.fail(error_msg = NetworkErrorText.getNetworkErrorText()))
                    }
                }
        }
        if (!loginResult.isSuccess) {
            // The SDK's own error message is passed through to the caller.
            rest = Rest.fail(error_msg = loginResult.error_msg)
            rest.toJson()
            return rest
        }
        val process_id: String?
        val token: String?
        val authcode: String?
        val geetestOneLoginResponse = loginResult.value
        if (geetestOneLoginResponse != null) {
            process_id = geetestOneLoginResponse.process_id
            token = geetestOneLoginResponse.token
            authcode = geetestOneLoginResponse.authcode
        } else {
            // A successful SDK result with no value falls back to the generic network-error
            // failure.
            rest.toJson()
            return rest
        }
        // First attempt: the risk token and all three captcha fields are sent as empty strings.
        rest = getOneLoginResponse(process_id, token, authcode, "", "", "", "")
        // 需要验证
        if (rest.error_code == 190000) {
            // Only one captcha round is tried. Whatever the retry returns, including another
            // 190000, is the final result.
            rest = startGeeTest(process_id, token, authcode, "")
        }
        rest.toJson()
        return rest
    }

    /**
     * Stores each emitted value into the shared reference, so the last emission wins. If the flow
     * emits nothing, the caller's default stays in place.
     */
    internal class ResultCollector<T>(
        private val resultRef: Ref.ObjectRef<Rest<UserInfo>>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {

            val rest = value as Rest<UserInfo>
            resultRef.element = rest
        }
    }

    /**
     * Collects the repository flow into resultRef and returns the collected value. The default
     * network-error failure is returned when the repository is null or the flow emits nothing.
     */
    suspend fun getOneLoginResponse(
        process_id: String?,
        onelogin_token: String?,
        authcode: String?,
        risk_verify_token: String?,
        geetest_challenge: String?,
        geetest_seccode: String?,
        geetest_validate: String?
    ): Rest<UserInfo> {
        val resultRef = Ref.ObjectRef<Rest<UserInfo>>()
        resultRef.element = Rest.fail(error_msg = NetworkErrorText.getNetworkErrorText())
        // All seven request keys are always present, even when their values are null.
        val map = hashMapOf<String, String?>()
            .apply {
                this["process_id"] = process_id
                this["onelogin_token"] = onelogin_token
                this["authcode"] = authcode
                this["risk_verify_token"] = risk_verify_token
                this["geetest_challenge"] = geetest_challenge
                this["geetest_validate"] = geetest_validate
                this["geetest_seccode"] = geetest_seccode
            }
        // Each device field is added only when it is non-empty. The brand is included only after
        // the user has accepted the agreement. If anything throws, the remaining fields are
        // skipped but those already added are kept.
        val deviceInfo = hashMapOf<String, String>()
            .apply {
                try {
                    "Android${Build.VERSION.RELEASE}".let { osVer ->
                        if (osVer.isNotEmpty()) {
                            this["os_ver"] = osVer
                        }
                    }
                    DeviceInfo.getDeviceModel().let { deviceModel ->
                        if (deviceModel.isNotEmpty()) {
                            this["device_model"] = deviceModel
                        }
                    }
                    (if (AppSettings.isAgreeAccepted()) Build.BRAND else "").let { brand ->
                        if (brand.isNotEmpty()) {
                            this["device_brand"] = brand
                        }
                    }
                    NetworkUtils.getNetworkType().let { networkType ->
                        if (networkType.isNotEmpty()) {
                            this["network_type"] = networkType
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        // Device keys do not overlap the request keys, so merging never overwrites login fields.
        map.putAll(deviceInfo)

        val flow = userRepository?.oneLogin(map as HashMap<String, Any>)
        flow?.collect(ResultCollector(resultRef))
        return resultRef.element
    }

    /**
     * Shows a GeeTest captcha and, on success, resends the one-tap credentials with the captcha's
     * challenge, seccode and validate values.
     */
    suspend fun startGeeTest(
        process_id: String?, onelogin_token: String?, authcode: String?, risk_verify_token: String?
    ): Rest<UserInfo> {
        var rest = Rest.fail<UserInfo>(error_msg = NetworkErrorText.getNetworkErrorText())
        val activity = activityRef.get()
        // No captcha is shown without a usable activity. The caller then gets the network-error
        // failure.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return rest
        }
        // Suspends until GeeTestUtils reports a captcha result through resultCallback.
        val gtModel = suspendCancellableCoroutine<Rest<GeeTestModel>> { cont: CancellableContinuation<Rest<GeeTestModel>> ->
            val geeTestUtils = GeeTestUtils(userRepository)
            geeTestUtils.initGeeTest(activityRef)
            geeTestUtils.riskControl = false
            geeTestUtils.geeTestUtils?.startCustomFlow()
            // After resuming, the callback dismisses the dialog, destroys the helper and clears
            // both references, so the helper is not reused.
            geeTestUtils.resultCallback = { result ->
                if (result.isSuccess) {
                    cont.resume(Rest.fromValue(result.value, "验证失败"))
                } else {
                    cont.resume(Rest.fail(errorCode = result.error_code, error_msg = result.error_msg))
                }
                geeTestUtils.geeTestUtils?.dismissGeetestDialog()
                geeTestUtils.geeTestUtils?.destory()
                geeTestUtils.resultCallback = null
                geeTestUtils.geeTestUtils = null
            }
        }
        gtModel.toJson()
        // A failed captcha does not trigger a retry. The method then returns the network-error
        // failure, not the captcha's own error code or message.
        if (gtModel.isSuccess) {
            val model = gtModel.value
            rest = getOneLoginResponse(
                process_id,
                onelogin_token,
                authcode,
                risk_verify_token,
                model?.geetest_challenge,
                model?.geetest_seccode,
                model?.geetest_validate
            )
        }
        return rest
    }
}
