package unnamed

import com.privinia.ai.android.common.module.webview.jsbridge.JsBridgeModule

/** Calls from the app into the chat page. */
class NativeCallJs(val jsBridge: JsBridge) {
    /** Opens the chat session `id` in the page (a new id starts a new chat). */
    fun loadSession(id: Any?) {
        jsBridge.sendToJs(JsBridgeModule.CHAT, "load_session", "{\\\"session_id\\\":\\\"$id\\\"}")
    }
}
