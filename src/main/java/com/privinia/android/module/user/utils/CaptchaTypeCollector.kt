/*
 * Copies each captcha-type response into a shared reference as a Rest<String> for the caller to
 * read.
 */
package com.privinia.android.module.user.utils

import com.privinia.ai.android.base.bean.Rest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CaptchaTypeCollector(private val ref: Ref.ObjectRef<Rest<String>>) : FlowCollector<Rest<CaptchaTypeBean>> {
    override suspend fun emit(rest: Rest<CaptchaTypeBean>) {
        val type = rest.value?.use_type

        // A null or empty type becomes a failure carrying the response's error message.
        ref.element = if (!type.isNullOrEmpty()) {
            Rest.success(type)
        } else {
            Rest.fail<String>(error_msg = rest.error_msg)
        }
    }
}
