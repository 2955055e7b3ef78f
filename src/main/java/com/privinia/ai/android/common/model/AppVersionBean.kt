package com.privinia.ai.android.common.model

import androidx.annotation.Keep

/**
 * 描述: app版本相关数据
 */
@Keep
data class AppVersionBean(
    val have_new_version:Int?,
    val version_code:String?,
    val show_title:String?,
    val show_content:List<String>?
)
