package com.privinia.ai.android.common.module.webview

import java.io.File

import kotlinx.coroutines.CoroutineScope

/**
 * 缓存资源请求所用的协程代码块
 */
internal fun cacheResourceRequest(sourceFile: File, cacheFile: File): suspend CoroutineScope.() -> Unit = {
}
