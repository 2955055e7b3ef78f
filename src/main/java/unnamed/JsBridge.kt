package unnamed

import android.webkit.WebView

/**
 * The bridge between the chat web page and the app, on the page's WebView.
 */
class JsBridge(val webView: WebView)
