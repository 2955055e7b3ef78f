/*
 * Checks how fromDeferred turns a Deferred server answer into a result. A BaseResp with code 0
 * succeeds and carries its data. A nonzero code fails and carries that code and message. An
 * HttpException fails with the HTTP status as error_code, and any other exception fails with
 * Rest.CODE_ERROR.
 */
package com.privinia.ai.android.base

import com.privinia.ai.android.base.bean.BaseResp
import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.base.bean.fromDeferred
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class BaseResultTest {
    @Test
    fun serverAnswersBecomeResults() = runBlocking {
        val ok = CompletableDeferred(BaseResp(0, "", "data")).fromDeferred()
        assertTrue(ok.isSuccess)
        assertEquals("data", ok.value)

        // Even with a message and data present, code 110202 must produce a failure whose code and
        // message pass through unchanged.
        val refused = CompletableDeferred(BaseResp(110202, "need captcha", "")).fromDeferred()
        assertFalse(refused.isSuccess)
        assertEquals(110202, refused.error_code)
        assertEquals("need captcha", refused.error_msg)

        val http = CompletableDeferred<BaseResp<String>>().apply {
            // Here the 502 comes from the Response inside the HttpException, since no BaseResp is
            // ever produced.
            completeExceptionally(HttpException(Response.error<String>(502, "".toResponseBody())))
        }.fromDeferred()
        assertEquals(502, http.error_code)

        val io = CompletableDeferred<BaseResp<String>>().apply {
            completeExceptionally(java.io.IOException("down"))
        }.fromDeferred()
        assertEquals(Rest.CODE_ERROR, io.error_code)
    }
}
