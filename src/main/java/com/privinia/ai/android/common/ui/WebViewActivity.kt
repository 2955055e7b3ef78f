/*
 * start packs the URL and title into extras. initViews reads them back and adds a WebView to flWeb
 * with JavaScript on and a plain WebViewClient, so followed links load in the same WebView rather
 * than in another app.
 */
package com.privinia.ai.android.common.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import com.privinia.ai.android.base.mvvm.v.BaseActivity
import com.privinia.android.ai.common.databinding.CommonActivityWebBinding

/**
 * Shows a web page under a title bar.
 */
class WebViewActivity : BaseActivity<CommonActivityWebBinding>() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun CommonActivityWebBinding.initViews() {
        // A missing title extra shows as empty.
        titleView.setTitle(intent.getStringExtra(KEY_TITLE) ?: "")
        flWeb.addView(WebView(this@WebViewActivity).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            // A missing URL extra loads an empty string.
            loadUrl(intent.getStringExtra(KEY_URL) ?: "")
        })
    }

    override fun initData() {}

    companion object {
        const val DEFAULT_MODE = 0
        private const val KEY_URL = "web_url"
        private const val KEY_TITLE = "web_title"

        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_TITLE, title)
            // Starting an activity from a context that is not an activity, such as the
            // application, needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
