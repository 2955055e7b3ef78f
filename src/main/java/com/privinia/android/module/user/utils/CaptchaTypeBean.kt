/*
 * Holds the captcha type delivered by the repository's captcha-type flow.
 */
package com.privinia.android.module.user.utils

import androidx.annotation.Keep

@Keep
data class CaptchaTypeBean(val use_type: String)
