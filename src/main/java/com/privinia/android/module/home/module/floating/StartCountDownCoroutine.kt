/*
 * Keeps a callback for a suspending step, which is entered through invokeSuspend.
 */
package com.privinia.android.module.home.module.floating

internal class StartCountDownCoroutine(
    private val callBack: () -> Unit,
) {
    suspend fun invokeSuspend(result: Any?) {
        throw NullPointerException()
    }
}
