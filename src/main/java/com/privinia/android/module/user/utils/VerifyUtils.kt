/*
 * Handles two verification steps for a user screen: fetching which captcha type to use, and
 * showing a captcha dialog that suspends until the user completes it. The activity is held weakly,
 * so the dialog step is skipped once the activity is gone.
 */
package com.privinia.android.module.user.utils

import androidx.appcompat.app.AppCompatActivity
import com.privinia.ai.android.base.bean.Rest
import com.privinia.android.module.user.repository.UserRepository
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.CaptchaDialog

class VerifyUtils(
    private val activity: WeakReference<AppCompatActivity>,
    private val mRepository: UserRepository
) {
    suspend fun getVerifyType(): Rest<String> {
        val result = Ref.ObjectRef<Rest<String>>()
        // This is the default when the flow emits nothing; otherwise the last emission wins.
        result.element = Rest.fail<String>(error_msg = "")
        mRepository.getCaptchaType().collect(CaptchaTypeCollector(result))
        return result.element
    }

    suspend fun startVerifyByText(text: String): String? {
        // Returns null without showing anything if the activity has been collected.
        return activity.get()?.let {
            suspendCancellableCoroutine<String?> { cont ->
                val captchaDialog = CaptchaDialog().apply {
                    this.text = text
                    onSuccess = { captcha ->
                        cont.resume(captcha)
                    }
                }
                captchaDialog.show(
                    it.supportFragmentManager,
                    "PictureCaptchaDialog"
                )
            }
        }
    }
}
