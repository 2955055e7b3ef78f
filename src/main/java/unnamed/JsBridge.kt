package unnamed

import android.webkit.WebView
import com.privinia.ai.android.common.module.webview.jsbridge.JsBridgeModule

/**
 * The bridge between the chat web page and the app, on the page's WebView.
 */
class JsBridge(val webView: WebView) {
    /** Native to page: `data` is JSON already escaped for a double-quoted JS string. */
    fun sendToJs(module: JsBridgeModule, action: String, data: String) {
        webView.post {
            webView.evaluateJavascript(
                "javascript:window.nativeCallJs(\"${module.moduleName}\",\"$action\",\"$data\")", null
            )
        }
    }
}
