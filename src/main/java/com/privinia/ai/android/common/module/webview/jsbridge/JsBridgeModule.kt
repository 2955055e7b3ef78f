/*
 * Lists the JS bridge modules, each holding the name string that identifies it.
 */
package com.privinia.ai.android.common.module.webview.jsbridge

import androidx.annotation.Keep

@Keep
enum class JsBridgeModule(
        val moduleName: String
) {
    PRIVINIA_COMMON("module_detail_common"),
    COMMON("module_common"),
    USER("module_user"),
    CHAT("module_chat");
}
