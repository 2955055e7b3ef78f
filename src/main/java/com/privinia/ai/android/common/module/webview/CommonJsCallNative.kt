/*
 * Handles messages sent from page scripts and picks an action by the message's action string:
 * signalling page readiness, showing a toast, opening an image viewer, copying text, or closing
 * the page. After the switch, every non-null message is handed to chainedBridge through a
 * null-safe call. getBridgeName reports the COMMON module's name.
 */
package com.privinia.ai.android.common.module.webview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.utils.ActivityStackManager
import com.privinia.ai.android.base.utils.ToastUtils
import com.privinia.ai.android.common.module.webview.jsbridge.JsBridgeMessage
import com.privinia.ai.android.common.module.webview.jsbridge.JsBridgeModule
import com.privinia.ai.android.common.ui.ImageBrowserActivity

import unnamed.JsBridgeHandler
import unnamed.JsCallDispatcher

class CommonJsCallNative : JsBridgeHandler {

    /**
     * 页面初始化完成事件
     */
    var initReadyCallback: (() -> Unit)? = null

    /**
     * 链式处理的下一个分发器
     */
    private val chainedBridge: JsCallDispatcher? = null

    /**
     * 页面关闭回调
     */
    var closePageCallback: (() -> Unit)? = {
        ActivityStackManager.getTopActivity()?.finish()
    }

    /**
     * A null message returns before any action or chaining takes place.
     */
    override fun handleMessage(message: JsBridgeMessage?) {
        if (message == null) return

        // Actions not listed fall into the empty else branch, and the message still reaches the
        // chaining step below.
        when (message.action) {
            "init_ready" -> {
                // web 端页面初始化完成时
                initReadyCallback?.invoke()
            }

            "common_show_toast" -> {
                // web 端吐司
                val content = message.getContent()
                // A message without content shows no toast.
                if (content != null) {
                    ToastUtils.showToast(content)
                }
            }

            "open_image" -> {
                // web 端打开图片预览
                val topActivity = ActivityStackManager.getTopActivity()
                // Needs a foreground activity from ActivityStackManager to start the viewer.
                // Without one, or without content, the message is dropped silently.
                if (topActivity != null) {
                    val imgUrl = message.getContent()
                    if (imgUrl != null) {
                        val intent = Intent(topActivity, ImageBrowserActivity::class.java)
                        // The content string is passed to the viewer unchanged under the key
                        // key_open_image.
                        intent.putExtra("key_open_image", imgUrl)
                        topActivity.startActivity(intent)
                    }
                }
            }

            "copy_text" -> {
                // web 端复制文本到剪切板
                val wantToCopy = message.getContent()
                if (wantToCopy != null) {
                    // Uses the application context, so copying works even when no activity is in
                    // the foreground.
                    val clipboard = BaseApplication.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip has an empty label and holds the content as plain text. Each
                    // successful copy shows a confirmation toast.
                    val clip = ClipData.newPlainText("", wantToCopy)
                    clipboard.setPrimaryClip(clip)
                    ToastUtils.showToast("内容已复制到剪切板")
                }
            }

            "close_page" -> {
                // web 端点击关闭页面
                closePageCallback?.invoke()
            }

            "get_common_info" -> {
                // web 端获取公共信息
            }

            "get_network_status" -> {
                // web 端获取网络状态
                message.callbackId
            }

            else -> {}
        }
        // Passes the message on only when a dispatcher is present. This step runs whichever action
        // was matched.
        chainedBridge?.dispatch(message)
    }

    override fun getBridgeName(): String {
        // Takes its name from the COMMON entry of JsBridgeModule.
        return JsBridgeModule.COMMON.moduleName
    }

}
