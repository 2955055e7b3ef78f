/*
 * Rest holds either a value under code CODE_SUCCESS or a failure with a code, user message,
 * developer message and throwable. The companion factories build both forms, and the code-taking
 * fail rejects code 0. The fromDeferred extension awaits a Deferred and maps its value through
 * onSuccess. Cancellation becomes a CODE_ERROR failure, and other exceptions go through onError.
 */
package com.privinia.ai.android.base.bean

import androidx.annotation.Keep

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred

@Keep
/**
 * T 为成功时的类型
 */
class Rest<out T>(
    val value: T?,
    val error_code: Int,
    val error_msg: String = "",
    val deverMsg: String? = null,
    val error: Throwable? = null
) {

    /**
     * Computed once at construction, since error_code is immutable.
     */
    val isSuccess: Boolean = error_code ==  CODE_SUCCESS

    override fun toString(): String {
        return "Rest(value=$value, msg='$error_msg', deverMsg=$deverMsg, error=$error), isSuccess=$isSuccess"
    }

    companion object{
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = -1

        @JvmStatic
        fun <T> success(value: T): Rest<T> {
            return Rest(value, CODE_SUCCESS)
        }

        @JvmStatic
        fun <T> fromValue(value: T?, msg: String): Rest<T> {
            // A null value gives a CODE_ERROR failure that carries msg as its error_msg.
            return if (value != null) success(value) else fail(error_msg = msg)
        }

        @JvmStatic
        fun <T> fail(e: Throwable? = null,
                     errorCode: Int,
                     error_msg: String = "",
                     deverMsg: String? = null):
                Rest<T> {
            // Prevents a failure from reporting success; for example, fail(errorCode = 0) throws
            // instead of building a Rest with a null value.
            if (errorCode == CODE_SUCCESS) throw IllegalArgumentException("code 不能是 $CODE_SUCCESS")
            return Rest(null, errorCode, error_msg, deverMsg, e)
        }

        @JvmStatic
        fun <T> fail(
            e: Throwable? = null,
            error_msg: String = "",
            deverMsg: String? = null):
                Rest<T> {
            return Rest(null, CODE_ERROR, error_msg, deverMsg, e)
        }

    }
}

suspend inline fun <X, Y> Deferred<X>.fromDeferred(
    crossinline onSuccess: (X) -> Rest<Y>,
    crossinline onError: (Exception) -> Rest<Y> = { Rest.fail(it, "失败", it.message ?: "") },
): Rest<Y> {

    return try {
        onSuccess(this.await())
    }  catch (e: CancellationException) {
        e.printStackTrace()
        Rest.fail(e, "已取消", e.message ?: "")
    } catch (e: Exception) {
        // By default onError yields a CODE_ERROR failure with the exception's message as deverMsg.
        onError(e)
    }
}
