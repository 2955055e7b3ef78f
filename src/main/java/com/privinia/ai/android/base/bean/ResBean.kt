/*
 * Awaits a Deferred BaseResp and turns it into a Rest. Code 0 yields the data, any other code
 * keeps the server's code and message. Thrown exceptions become failure results.
 */
package com.privinia.ai.android.base.bean

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import retrofit2.HttpException

suspend inline fun <T> Deferred<BaseResp<T>>.fromDeferred(): Rest<T> {
    return try {
        val resp = this@fromDeferred.await()
            when (resp.error_code) {
                    0 ->  Rest.success(resp.data)
                else ->  Rest.fail(null, resp.error_code, resp.error_msg,resp.toString())
            }
    } catch (e: CancellationException) {
        // A cancelled caller stops here; only a cancelled deferred becomes a failure result.
        currentCoroutineContext().ensureActive()
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message ?: "")
    } catch (e: Exception) {
        e.printStackTrace()
         when (e) {
            is HttpException -> Rest.fail(e, e.code(), "数据异常")
            else ->  Rest.fail(e, "貌似网络不太稳定，稍后重试", e.message ?: "")
        }
    }
}
