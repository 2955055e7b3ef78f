/*
 * Pairs each placeholder state (network error, empty content, unknown fault) with a drawable
 * resource and a message shown to the user.
 */
package com.privinia.ai.android.base.constant

import androidx.annotation.Keep
import com.privinia.ai.android.R

@Keep
enum class LoadDefaultEnum(val icon: Int, val msg: String) {
    NET_ERROR(R.drawable.ic_layout_net_error, "当前网络异常，点击按钮重新加载"),
    EMPTY(R.drawable.ic_layout_empty, "暂无内容"),
    DEFAULT(R.drawable.ic_layout_default, "不知道哪里出了问题")
}
