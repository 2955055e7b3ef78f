/*
 * Reads the stored session on each request. When it has both a name and a value, they are added as
 * one Cookie header; otherwise the request goes on unchanged.
 */
package unnamed

import com.google.gson.Gson
import com.privinia.android.module.user.model.SessBean
import com.tencent.mmkv.MMKV
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in user's session cookie (the SessBean stored under privinia_ai_user_sess).
 */
class BaseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // An absent or empty entry gives null, so no JSON parse is tried.
        val sess = MMKV.defaultMMKV()?.decodeString("privinia_ai_user_sess", "")?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, SessBean::class.java) }
        val request = chain.request()
        if (sess?.name == null || sess.value == null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().addHeader("Cookie", "${sess.name}=${sess.value}").build())
    }
}
