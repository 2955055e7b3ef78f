package unnamed

import android.webkit.JavascriptInterface
import com.google.gson.JsonParser
import com.privinia.ai.android.common.module.webview.jsbridge.JsBridgeMessage

/**
 * The page's `AndroidBridge`: the page calls `AndroidBridge.callNative(json)` with
 * `{"module", "action", "callbackId", "data": {...}}`; the message goes to the handlers whose
 * bridge name is the module.
 */
class JsCallDispatcher {
    private val handlers = mutableListOf<JsBridgeHandler>()

    fun addHandler(handler: JsBridgeHandler) {
        handlers.add(handler)
    }

    @JavascriptInterface
    fun callNative(json: String) {
        val obj = JsonParser.parseString(json).asJsonObject
        val data = obj.get("data")
        dispatch(
            JsBridgeMessage(
                obj.get("module")?.asString ?: "",
                obj.get("action")?.asString ?: "",
                obj.get("callbackId")?.takeIf { !it.isJsonNull }?.asString,
                if (data != null && data.isJsonObject) JsonMap(data.asJsonObject) else null
            )
        )
    }

    fun dispatch(message: JsBridgeMessage) {
        handlers.filter { it.getBridgeName() == message.module }.forEach { it.handleMessage(message) }
    }
}
