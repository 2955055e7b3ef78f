/*
 * Configures a WebView for the app's web pages. On construction it sets display, zoom, storage and
 * user-agent options, exposes androidBridge to scripts as AndroidBridge, and installs a
 * SchemeAwareWebViewClient and a BaseWebChromeClient. When a finished page's URL starts with the
 * app's own prefix, the client's callback writes SecurityUtils.signKey into that page's
 * localStorage. loadChatPage loads the chat page, routes its init_ready message through
 * CommonJsCallNative, and routes load errors through the client. History checks refuse to step
 * onto an about:blank entry, and a LifecycleOwner given to setLifecycleOwner drives resume, pause
 * and turning JavaScript off.
 */
package com.privinia.ai.android.common.module.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.privinia.ai.android.R
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.common.util.SecurityUtils

import java.io.File

import unnamed.BaseWebChromeClient
import unnamed.DeviceUtils
import unnamed.FallbackBridgeHandler
import unnamed.JsBridge
import unnamed.JsCallDispatcher
import unnamed.SchemeAwareWebViewClient
import unnamed.UrlLogger

/**
 * Passes a null AttributeSet to WebView, so only the Context reaches the superclass and no layout
 * XML attributes are applied.
 */
class BaseWebView @JvmOverloads constructor(
    context: Context
) : WebView(context, null), LifecycleEventObserver {

    /**
     * 默认 js 桥接类
     */
    private val jsBridgeLazy by lazy { JsBridge(this) }
    /**
     * A single shared instance: loadChatPage assigns its initReadyCallback, so the page's
     * init_ready message reaches the caller's onReady.
     */
    val commonJsCallNative: CommonJsCallNative = CommonJsCallNative()
    /**
     * Holds commonJsCallNative as a handler and is registered with page scripts under the name
     * AndroidBridge near the end of init.
     */
    val androidBridge: JsCallDispatcher = JsCallDispatcher().apply {
        addHandler(commonJsCallNative)
    }
    val fallbackBridge: JsCallDispatcher = JsCallDispatcher().apply {
        val impl = FallbackBridgeHandler()
        addHandler(impl)
    }
    /**
     * Kept as a field so loadChatPage can set errorCallback on it. If setCustomWebViewClient
     * replaces it, this WebView no longer reaches its page-finished or error callbacks.
     */
    val baseWebViewClient = SchemeAwareWebViewClient().apply {
        // 自家页面加载时写入签名密钥
        pageFinishedCallback = { url ->
            if (url != null && url.startsWith("https://m.acmechat.example/")) {
                // Runs in the finished page's context with a null result callback, so nothing
                // confirms that the write happened.
                this@BaseWebView.evaluateJavascript(
                    "window.localStorage.setItem('secret_key','" + SecurityUtils.signKey + "');",
                    null
                )
            }
        }
    }

    init {
        // 默认关闭远程调试
        setWebContentsDebuggingEnabled(false)
        // 隐藏垂直滚动条
        isVerticalScrollBarEnabled = false
        // 隐藏水平滚动条
        isHorizontalScrollBarEnabled = false
        // 初始状态透明
        setBackgroundColor(0x00000000)
        // Replaces the transparent color set just above. This resource background is itself
        // replaced by the transparent ColorDrawable near the end of init.
        setBackgroundResource(R.color.colorFFFFFF)
        // 关闭过度拖拽模式
        overScrollMode = View.OVER_SCROLL_NEVER
        // 禁用滚动嵌套互传事件
        isNestedScrollingEnabled = false
        settings.apply {
            // 设置与 js 交互的权限
            javaScriptEnabled = true
            // 加载的页面自适应手机屏幕
            useWideViewPort = true
            // Works together with useWideViewPort: the page first opens zoomed out so that its
            // wide viewport fits the screen width.
            loadWithOverviewMode = true
            // 缩放操作
            // 设置支持缩放
            setSupportZoom(true)
            //显示放大缩小 controller
            builtInZoomControls = true
            //隐藏原生的缩放控件
            displayZoomControls = false
            // 缩放 100%
            textZoom = 100
            // 不保存密码
            savePassword = false
            // 设置文件访问
            allowFileAccess = true
            // 设置js允许打开窗口
            javaScriptCanOpenWindowsAutomatically = true
            // 允许加载图片
            loadsImagesAutomatically = true
            blockNetworkImage = false
            // 设置编码
            defaultTextEncodingName = "utf-8"
            // 就是让 html 页面占满至整个宽高
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            // 默认支持缓存
            domStorageEnabled = true
            databaseEnabled = true
            // 默认网络加载
            cacheMode = WebSettings.LOAD_DEFAULT

            // 设置缓存路径
            val appCachePath = context.filesDir.absolutePath + "/webCache"
            val file = File(appCachePath)
            // Creates the directory only when nothing exists at the path. mkdirs also creates any
            // missing parent directories.
            if (!file.exists() && !file.isDirectory) {
                file.mkdirs()
            }
        }

        // Fills the five %s slots in this order: version, build code, platform info, Android
        // release and locale language. For example, release 14 and language en give "...V1.0.0
        // rv:100 (<platform>;Android14;en)...".
        val userAgentString = try {
            // Reads the language code of the configuration's primary locale, for example en or zh.
            val localeLanguage = BaseApplication.context.resources.configuration.locale.language
            val userAgent = "acmechat_android_acmeappV%s rv:%s (%s;Android%s;%s)acmechatapp"
            val versionCode = "100"
            val platformType = DeviceUtils.getPlatformInfo()
            String.format(
                userAgent,
                "1.0.0",
                versionCode,
                platformType,
                Build.VERSION.RELEASE,
                localeLanguage
            )
        } catch (e: Exception) {
            // On any exception, the unformatted template becomes the user agent, with its %s slots
            // still in it.
            e.printStackTrace()
            "acmechat_android_acmeappV%s rv:%s (%s;Android%s;%s)acmechatapp"
        }
        // " Mobile" is appended in both the formatted case and the fallback case.
        settings.userAgentString = "$userAgentString Mobile"

        // 允许接收第三方 cookie
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        // These three names are removed before AndroidBridge is added, so page scripts cannot
        // reach them through this view.
        removeJavascriptInterface("searchBoxJavaBridge_")
        removeJavascriptInterface("accessibility")
        removeJavascriptInterface("accessibilityTraversal")
        // Scripts call it as window.AndroidBridge. Only methods annotated with
        // @JavascriptInterface are callable from scripts on API 17 and later.
        addJavascriptInterface(androidBridge, "AndroidBridge")
        // Runs during construction, so night mode from the initial configuration applies before
        // any page loads.
        applyForceDarkMode()
        background = ColorDrawable(0)
        // The default chrome client, which setCustomWebChromeClient can replace later.
        webChromeClient = BaseWebChromeClient()
        webViewClient = baseWebViewClient
    }

    /**
     * Returns false when the previous entry is about:blank. For example, with history
     * [about:blank, chat] at index 1, the previous index is 0 and holds the blank page, so the
     * result is false. With no previous entry, the platform answer is used.
     */
    override fun canGoBack(): Boolean {
        val currentList = copyBackForwardList()
        val prevIndex = currentList.currentIndex - 1
        if (prevIndex >= 0) {
            val item = currentList.getItemAtIndex(prevIndex)
            val originUrl = item?.url
            if (originUrl == "about:blank") {
                return false
            }
        }
        return super.canGoBack()
    }

    /**
     * Applies the same check to any offset. The target is currentIndex plus steps; for example,
     * index 2 with steps -2 checks entry 0. An index past the end gives a null item, which falls
     * through to the platform check.
     */
    override fun canGoBackOrForward(steps: Int): Boolean {
        val currentList = copyBackForwardList()
        val targetIndex = currentList.currentIndex + steps
        if (targetIndex >= 0) {
            val item = currentList.getItemAtIndex(targetIndex)
            val originUrl = item?.url
            if (originUrl == "about:blank") {
                return false
            }
        }
        return super.canGoBackOrForward(steps)
    }

    /**
     * 加载聊天页面
     * @param onReady   加载完成回调
     * @param onError   加载发生错误
     */
    fun loadChatPage(
        onReady: () -> Unit,
        onError: (Int) -> Unit,
    ) {
        loadUrlTracked("https://m.acmechat.example/chat/new")
        // onReady runs when the page sends init_ready through AndroidBridge.
        commonJsCallNative.initReadyCallback = onReady
        // onError receives the Int that the client passes to its error callback.
        baseWebViewClient.errorCallback = onError
    }

    /**
     * 加载页面
     * @param pageUrl               页面地址
     * @param uploadStatistics      是否上传统计（默认上传）
     */
    fun loadUrlTracked(pageUrl: String, uploadStatistics: Boolean = true) {
        // Passing false loads the page without logging. The plain loadUrl override never logs.
        if (uploadStatistics) {
            UrlLogger.log(pageUrl)
        }
        super.loadUrl(pageUrl)
    }

    /**
     * The observer removes itself on ON_DESTROY, so it stops receiving events once the owner is
     * gone.
     */
    fun setLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this@BaseWebView)
    }

    fun setCustomWebViewClient(viewClient: SchemeAwareWebViewClient?) {
        // A null argument installs a plain WebViewClient, which drops the page-finished key write
        // and the error callback of baseWebViewClient.
        val client = viewClient ?: WebViewClient()
        webViewClient = client
    }

    fun setCustomWebChromeClient(client: BaseWebChromeClient) {
        webChromeClient = client
    }

    @SuppressLint("RequiresFeature")
    fun applyForceDarkMode() {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // Keeps only the night-mode bits of uiMode, so other uiMode flags do not affect the
            // comparison below.
            val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                // 应用处于夜间模式，启用强制暗黑模式
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
            } else {
                // 应用未处于夜间模式，禁用强制暗黑模式
                WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_OFF)
            }

            // 设置暗黑模式策略
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                // Darkens only pages that declare their own dark theme; light pages are not
                // darkened automatically.
                WebSettingsCompat.setForceDarkStrategy(settings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY)
            }
        }
    }

    /**
     * 获取 js 桥接类
     */
    fun getJsBridge(): JsBridge {
        // The bridge is built on the first call with this WebView and reused on every later call.
        return jsBridgeLazy
    }

    /**
     * 加载原始链接
     * @param url               页面地址
     */
    override fun loadUrl(url: String) {
        // Loads without URL logging; loadUrlTracked is the logging path.
        super.loadUrl(url)
    }

    /**
     * 加载的页面链接
     */
    override fun getUrl(): String? {
        // Prefers the URL originally requested before any redirects, and falls back to the current
        // URL when no original is known.
        return originalUrl ?: super.getUrl()
    }

    /**
     * 随生命周期同步 WebView 状态
     * @param source
     * @param event
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Goes through the override below, so JavaScript is switched back on at every resume.
            Lifecycle.Event.ON_RESUME -> this.onResume()
            // The view pauses on ON_STOP, not ON_PAUSE, so it keeps running while partly covered.
            // Events not listed are ignored.
            Lifecycle.Event.ON_STOP -> super.onPause()
            Lifecycle.Event.ON_DESTROY -> {
                // Stops observing this owner and turns JavaScript off. A later onResume turns it
                // back on.
                source.lifecycle.removeObserver(this@BaseWebView)
                settings.javaScriptEnabled = false
            }
            else -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        settings.apply {
            // 设置与 js 交互的权限
            javaScriptEnabled = true
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 如果 Android 系统版本较低，还可以通过以下方式控制暗黑模式行为
        // 低版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // On Android 10 and later, this class applies dark mode only at construction.
            applyForceDarkMode()
        }
    }

}
