/*
 * Signs outgoing requests before they go on down the chain. Multipart uploads, and POST bodies
 * outside the auth path, get a timestamp, a nonce from generateNonce and a sign field. Everything
 * else passes through unchanged. Both branches collect the fields, add timestamp and nonce, sort
 * the keys and join them as key=value with &. They then append the secret key from CryptoUtil,
 * pass the result through a.a and upper-case it. Finally they rebuild the request body with the
 * fields plus sign.
 */
package com.privinia.ai.android.common.di

import android.os.Build
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privinia.ai.android.base.ktx.toRequestBody
import com.privinia.ai.android.common.util.CryptoUtil
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import java.io.IOException
import java.security.SecureRandom
import java.util.Locale

class ParameterSecurityInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()
        val requestUrl = originalRequest.url
        var request = originalRequest
        val body = originalRequest.body
        var sign = ""

        // A null body gives the string "null", so only bodies whose content type begins with
        // multipart/form-data take this branch. It is checked first, so a multipart POST never
        // reaches the POST branch.
        val isMultipartForm = body?.contentType().toString().startsWith("multipart/form-data")
        // POSTs without a body, POSTs to any URL containing /api/v1/auth, and other non-multipart
        // methods are sent as they are.
        val isPost = originalRequest.method == "POST" && !requestUrl.toString().contains("/api/v1/auth") && body != null
        if (isMultipartForm) {
            //文件上传验签
            if (body != null) {
                // Relies on a multipart content type meaning the body object is a MultipartBody.
                val multipartBody = body as MultipartBody
                val fileParts = mutableListOf<MultipartBody.Part>()
                val formParts = mutableMapOf<String, String>()

                for (part in multipartBody.parts) {
                    // Parts without headers or without a Content-Disposition header are kept
                    // nowhere, so they are left out of the rebuilt body.
                    part.headers?.let {
                        val contentDisposition = it["Content-Disposition"]
                        if (contentDisposition != null) {
                            // 文件部分
                            if (contentDisposition.contains("filename=")) {
                                fileParts.add(part)
                            } else {
                                // 表单字段
                                val nameMatchResult = Regex("name=\"([^\"]+)\"").find(contentDisposition)
                                nameMatchResult?.groupValues?.get(1)?.let { name ->
                                    val buffer = okio.Buffer()
                                    part.body.writeTo(buffer)
                                    // Values are read as UTF-8 text. A repeated field name keeps
                                    // only its last value, since the map holds one entry per name.
                                    formParts[name] = buffer.readUtf8()
                                }
                            }
                        }
                    }
                }

                // 验签传入参数
                val timestamp = System.currentTimeMillis().toString()
                // 按系统版本选择随机数生成器
                val secureRandom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    SecureRandom.getInstanceStrong()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    SecureRandom.getInstance("SHA1PRNG")
                } else {
                    SecureRandom()
                }
                val nonce = generateNonce(secureRandom)
                // Added before sorting so both are signed. A form field already named timestamp or
                // nonce is overwritten.
                formParts["timestamp"] = timestamp
                formParts["nonce"] = nonce

                val parameterMap = formParts.toSortedMap()
                // Keys are sorted and secret_key comes last, e.g.
                // "a=1&nonce=…&timestamp=…&secret_key=K".
                val content = parameterMap.entries.joinToString(separator = "&") { (key, value) ->
                    "$key=$value"
                } + "&secret_key=${CryptoUtil.secretKey}"
                sign = com.bytedance.common.wschannel.utils.a.a(content).uppercase(Locale.ROOT)
                val formBodyBuilder = okhttp3.MultipartBody.Builder()
                    .setType(okhttp3.MultipartBody.FORM)
                // 添加文件部分
                for (part in fileParts) {
                    // The rebuilt body holds file parts first, then the sorted signed fields, then
                    // sign last.
                    formBodyBuilder.addPart(part.headers, part.body)
                }
                // 参与验签的表单字段
                for ((key, value) in parameterMap) {
                    formBodyBuilder.addFormDataPart(key, value)
                }
                // 添加签名字段
                formBodyBuilder.addFormDataPart("sign", sign)

                val newRequestBuilder = originalRequest.newBuilder()
                // Keeps the original method and URL; only the body is replaced.
                newRequestBuilder.method(originalRequest.method, formBodyBuilder.build())
                request = newRequestBuilder.build()
            }
        } else if (isPost) {
            // 将RequestBody转换为字符串，以便于解析
            val json = try {
                val buffer = okio.Buffer()
                body?.writeTo(buffer)
                buffer.readString(
                    body?.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                )
            } catch (e: IOException) {
                ""
            }

            val arguments: HashMap<String, Any> = if (json.isNotEmpty()) {
                val type = object : TypeToken<HashMap<String, Any>>() {}.type
                Gson().fromJson(json, type)
            } else {
                HashMap<String, Any>()
            }

            for ((key, value) in arguments) {
                // Gson returns numbers as Double here, so 5.0 becomes 5 before signing and
                // sending, while 2.5 stays as it is. Without this, the signed text would read 5.0.
                if (value is Number && value.toDouble() == value.toInt().toDouble()) {
                    arguments[key] = value.toInt()
                }
            }
            arguments["timestamp"] = System.currentTimeMillis().toString()
            // 按系统版本选择随机数生成器
            val secureRandom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                SecureRandom.getInstanceStrong()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                SecureRandom.getInstance("SHA1PRNG")
            } else {
                SecureRandom()
            }
            arguments["nonce"] = generateNonce(secureRandom)
            val parameterMap = arguments.toSortedMap()
            // 构建待签名的字符串
            val temp = StringBuilder()
            // The index check puts & only between entries, e.g. a=1&b=x&nonce=…&timestamp=….
            // timestamp and nonce are always present, so the map is never empty here.
            var index = 0
            for ((key, value) in parameterMap) {
                temp.append(key).append("=").append(value)
                if (index < parameterMap.size - 1) {
                    temp.append("&")
                }
                index++
            }
            temp.append("&secret_key=")
            temp.append(CryptoUtil.secretKey)
            // 计算签名
            sign = com.bytedance.common.wschannel.utils.a.a(temp.toString()).uppercase(Locale.ROOT)
            // Added after the signature is computed, so sign is not part of the signed text.
            // arguments is a HashMap, so the body has no fixed key order.
            arguments["sign"] = sign

            val newRequestBuilder = originalRequest.newBuilder()
            // The original body is replaced by one built from arguments through toRequestBody.
            newRequestBuilder.post(arguments.toRequestBody())
            request = newRequestBuilder.build()
        }
        // Still the original request unless one of the two branches rebuilt it.
        return chain.proceed(request)
    }

    /**
     * 16 random bytes become 32 lowercase hex characters. Each byte is formatted as unsigned, so
     * byte -1 gives ff and byte 10 gives 0a.
     */
    private fun generateNonce(random: SecureRandom): String {
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        return bytes.joinToString("") { String.format(Locale.ROOT, "%02x", it) }
    }
}
