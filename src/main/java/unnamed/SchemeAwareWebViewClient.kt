/*
 * Handles a WebView's page events and navigation. Finished pages and main-frame errors go to
 * optional callbacks, and SSL errors cancel the load. Bundled asset URLs are served from the app's
 * assets. Every navigation is taken over by shouldOverrideUrlLoading, which returns true on each
 * path. Web links load in the same view or, in search result mode, open in a new web screen. Other
 * schemes are matched against known apps and launched by intent.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.privinia.ai.android.base.utils.ToastUtils
import com.privinia.ai.android.base.ktx.toJson
import com.privinia.ai.android.base.utils.ActivityStackManager
import com.privinia.ai.android.common.ui.WebViewActivity
import com.privinia.ai.android.common.util.OtherAppEnum

class SchemeAwareWebViewClient : WebViewClient() {
    /**
     * Receives the URL of each finished page after the default handling; while null, finished
     * pages are not reported.
     */
    var pageFinishedCallback: ((String?) -> Unit)? = null
    /**
     * Receives the error code of main-frame load errors only, because the request-based overload
     * drops subresource errors before forwarding.
     */
    var errorCallback: ((Int) -> Unit)? = null
    /**
     * When true, web links outside one fixed host prefix open in a new web screen titled for
     * search results instead of replacing this page.
     */
    var searchResultMode = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageFinishedCallback?.invoke(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame)
            onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        errorCallback?.invoke(errorCode)
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        error.toJson()
        handler.cancel()
    }

    /**
     * Serves asset URLs from the app's assets with a derived MIME type and an open CORS header.
     * Other URLs, and any failure while opening an asset, fall through to the default handling.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        var response: WebResourceResponse? = null
        if (url.startsWith("file:///android_asset/")) {
            val context = view.context
            val requestUrl = request.url.toString()
            try {
                val substring = requestUrl.substring(requestUrl.lastIndexOf("/") + 1)
                val fileType = requestUrl.substring(requestUrl.lastIndexOf(".") + 1)
                var mimeType = "*/*"
                try {
                    val extensionFromMimeType = MimeTypeMap.getFileExtensionFromUrl(requestUrl)
                    if (!extensionFromMimeType.isNullOrBlank() && "null" != extensionFromMimeType) {
                        mimeType = if (extensionFromMimeType == "json") {
                            "application/json"
                        } else {
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionFromMimeType) ?: "*/*"
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                val `is` = context.assets.open("$fileType/$substring")
                response = WebResourceResponse(mimeType, "UTF-8", `is`)
                // Sets access-control-allow-origin to * so that pages can read the asset across
                // origins.
                val header = mapOf(Pair("access-control-allow-origin", "*"))
                response.responseHeaders = header
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                response = null
            }
        }
        return response ?: super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return shouldOverrideUrlLoading(view, request.url.toString())
    }

    /**
     * Returning true on every path means the WebView never loads a URL by itself; a page is shown
     * here only through the view.loadUrl branch.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when {
            // The callback URL finishes whatever activity is on top of the stack and loads
            // nothing.
            url.startsWith("https://h5.portal.example/home/callback") -> {
                ActivityStackManager.getTopActivity()?.finish()
            }
            url.startsWith("http") -> {
                if (searchResultMode && !url.startsWith("https://m.mobile.example")) {
                    ActivityStackManager.getTopActivity()?.let {
                        if (it is FragmentActivity) {
                            WebViewActivity.start(it, url, "搜索结果")
                        }
                    }
                } else {
                    view.loadUrl(url)
                }
            }
            else -> {
                // An unmatched scheme does nothing. A matched app that is not installed only shows
                // a toast. Otherwise an ACTION_VIEW intent is started from the top activity, and
                // any launch failure is ignored.
                OtherAppEnum.values().firstOrNull { url.startsWith(it.schemeStart) }?.let {
                    if (!it.isInstalled) {
                        ToastUtils.showToast("未安装" + it.platform)
                        return true
                    }
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        ActivityStackManager.getTopActivity()?.startActivity(intent)
                    } catch (throwable: Throwable) {
                    }
                }
            }
        }

        return true
    }
}
