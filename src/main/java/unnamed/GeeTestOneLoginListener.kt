/*
 * Turns the one-login SDK's callbacks into one result for a suspended coroutine. onResult parses
 * the JSON reply and resumes the continuation with a success, a fixed failure or a fallback from
 * GeeTestOneLogin.buildResult, so only one onResult per listener is expected. The listener also
 * records whether the authorisation screen appeared and opens privacy links in a web screen.
 */
package unnamed

import android.app.Activity
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.common.ui.WebViewActivity
import kotlinx.coroutines.CancellableContinuation
import com.privinia.android.module.user.model.GeetestOneLoginResponse
import com.privinia.android.module.user.module.login.GeeTestOneLogin
import org.json.JSONObject

internal class GeeTestOneLoginListener(continuation: CancellableContinuation<Rest<GeetestOneLoginResponse>>, private val login: GeeTestOneLogin) : AbstractOneLoginListener() {
    private val continuation: CancellableContinuation<Rest<GeetestOneLoginResponse>> = continuation

    /**
     * Set once the authorisation activity is created and never cleared; buildResult receives it
     * together with skipGeeTest.
     */
    var authActivityCreated = false
        private set

    override fun onAuthActivityCreate(activity: Activity) {
        super.onAuthActivityCreate(activity)
        authActivityCreated = true
    }

    override fun onPrivacyClick(label: String, url: String) {
        // If the activity reference yields null, the click is dropped.
        login.activityRef.get()?.let { WebViewActivity.start(it, url, label) }
    }

    override fun onResult(jsonObject: JSONObject) {
        // The auth screen is dismissed first on every outcome, including replies that fail to
        // parse.
        OneLoginHelper.with().dismissAuthActivity()
        val json = jsonObject.toString()
        val response = ApiConfig.fromJson(GeetestOneLoginResponse::class.java, json)
        if (response != null) {
            if (response.isSuccess()) {
                continuation.resumeWith(Result.success(Rest.success(response)))
            } else {
                // Three listed error codes map to a fixed failure message; any other code, or a
                // null parse result, gets the buildResult fallback.
                if ("-20301" == response.errorCode || "-20302" == response.errorCode || "-20303" == response.errorCode) {
                    continuation.resumeWith(Result.success(Rest.fail(error_msg = "一键登录唤起失败，请更换登录方式")))
                } else {
                    val fallback = GeeTestOneLogin.buildResult(login, authActivityCreated, login.skipGeeTest)
                    continuation.resumeWith(Result.success(fallback))
                }
            }
        } else {
            val fallback = GeeTestOneLogin.buildResult(login, authActivityCreated, login.skipGeeTest)
            continuation.resumeWith(Result.success(fallback))
        }
    }
}
