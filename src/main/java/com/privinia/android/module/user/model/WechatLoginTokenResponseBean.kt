package com.privinia.android.module.user.model

import androidx.annotation.Keep

/** The answer of weixin_code_2_token (no field of it is read). */
@Keep
class WechatLoginTokenResponseBean
