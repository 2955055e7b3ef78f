package unnamed

import com.privinia.ai.android.common.module.webview.jsbridge.JsBridgeMessage

/** Takes messages no module claims, and drops them. */
class FallbackBridgeHandler : JsBridgeHandler {
    override fun getBridgeName(): String = ""

    override fun handleMessage(message: JsBridgeMessage?) {}
}
