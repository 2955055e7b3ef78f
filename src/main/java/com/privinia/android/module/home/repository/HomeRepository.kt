/*
 * Turns each home-screen backend call into a Flow built with buildFlow, whose block emits one Rest
 * value. Each method sets up its request for a fixed endpoint, with no body, a body built by the
 * base toRequestBody extension, or multipart parts, then awaits the Retrofit call on mApi. A zero
 * error_code gives Rest.success with the response data, and a nonzero code gives Rest.fail with
 * the server's code and message. Thrown exceptions become Rest.fail with a fixed message, so
 * collectors get a failed Rest instead of an exception.
 */
package com.privinia.android.module.home.repository

import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.base.ktx.toRequestBody
import com.privinia.ai.android.common.model.UpLoadBean
import com.privinia.ai.android.common.model.UpLoadEnum
import com.privinia.android.module.home.model.CardQuestion
import com.privinia.android.module.home.model.ChatReportData
import com.privinia.android.module.home.model.HistoryBean
import com.privinia.android.module.home.module.glm.UpAutoGLMBean

import java.io.File
import java.util.HashMap
import java.util.concurrent.CancellationException

import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.await

import unnamed.BaseRepository
import unnamed.ChatApi
import unnamed.FileRequestBody
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class HomeRepository @Inject constructor() : BaseRepository(null) {
    /**
     * Field-injected after construction. It is read only inside the flow blocks, so if it was
     * never set, the property-access exception is thrown inside the try and comes back as the
     * generic failure Rest.
     */
    @Inject
    lateinit var mApi: ChatApi

    fun getChatReports(): Flow<Rest<ChatReportData>> {

        return buildFlow {
            // The try is an expression, so rest takes the value of whichever branch finishes.
            val rest: Rest<ChatReportData> = try {
                val invoke = mApi.getLabelList("https://api.app.example/api/v1/get_label_list").await()
                // Zero is the only success code. For example, error_code 1001 gives a failure
                // carrying 1001 and the server's error_msg, with the whole response's toString as
                // the developer message.
                if (invoke.error_code != 0) {
                    Rest.fail(errorCode = invoke.error_code, error_msg = invoke.error_msg, deverMsg = invoke.toString())
                } else {
                    Rest.success(invoke.data)
                }
            } catch (e: CancellationException) {
                e.printStackTrace()
                Rest.fail(e, "已取消", e.message ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                // await throws HttpException for a non-2xx response, so a 500 becomes a failure
                // with code 500. Other failures, such as I/O errors, keep the exception's message
                // as the developer text.
                if (e is HttpException) {
                    Rest.fail(e, e.code(), "数据异常")
                } else {
                    Rest.fail(e, "貌似网络不太稳定，稍后重试", e.message ?: "")
                }
            }
            // Placed after the try so that every path emits exactly one value.
            emit(rest)
        }
    }

    fun loadCardQuestion(): Flow<Rest<CardQuestion>> {

        return buildFlow {
            val rest: Rest<CardQuestion> = try {
                // Same status and exception mapping as getChatReports, here for the CardQuestion
                // payload.
                val invoke = mApi.initQuestion("https://api.app.example/api/v1/init_question").await()
                if (invoke.error_code != 0) {
                    Rest.fail(errorCode = invoke.error_code, error_msg = invoke.error_msg, deverMsg = invoke.toString())
                } else {
                    Rest.success(invoke.data)
                }
            } catch (e: CancellationException) {
                e.printStackTrace()
                Rest.fail(e, "已取消", e.message ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is HttpException) {
                    Rest.fail(e, e.code(), "数据异常")
                } else {
                    Rest.fail(e, "貌似网络不太稳定，稍后重试", e.message ?: "")
                }
            }
            emit(rest)
        }
    }

    fun loadHistory(): Flow<Rest<List<HistoryBean>>> {

        return buildFlow {
            val rest: Rest<List<HistoryBean>> = try {
                val invoke = mApi.historyChat(
                    "https://api.app.example/api/v1/history_chat",
                    HashMap<String, Any>().apply {
                        // The body is a map of limit 100 and count_type 0, converted by the base
                        // toRequestBody extension.
                        put("limit", 100)
                        put("count_type", 0)
                    }.toRequestBody()
                ).await()
                if (invoke.error_code != 0) {
                    Rest.fail(errorCode = invoke.error_code, error_msg = invoke.error_msg, deverMsg = invoke.toString())
                } else {
                    Rest.success(invoke.data)
                }
            } catch (e: CancellationException) {
                e.printStackTrace()
                Rest.fail(e, "已取消", e.message ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is HttpException) {
                    Rest.fail(e, e.code(), "数据异常")
                } else {
                    Rest.fail(e, "貌似网络不太稳定，稍后重试", e.message ?: "")
                }
            }
            emit(rest)
        }
    }

    fun reportPrivacy(): Flow<Rest<Any>> {

        return buildFlow {
            val rest: Rest<Any> = try {
                // This call has no request body. Success passes data through untyped as Rest<Any>.
                val invoke = mApi.privacyProtocolAgreeLog("https://api.app.example/api/v1/privacy_protocol_agree_log").await()
                if (invoke.error_code != 0) {
                    Rest.fail(errorCode = invoke.error_code, error_msg = invoke.error_msg, deverMsg = invoke.toString())
                } else {
                    Rest.success(invoke.data)
                }
            } catch (e: CancellationException) {
                e.printStackTrace()
                Rest.fail(e, "已取消", e.message ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is HttpException) {
                    Rest.fail(e, e.code(), "数据异常")
                } else {
                    Rest.fail(e, "貌似网络不太稳定，稍后重试", e.message ?: "")
                }
            }
            emit(rest)
        }
    }

    fun upAutoGLM(upBean: UpAutoGLMBean): Flow<Rest<Any>> {

        return buildFlow {
            val rest: Rest<Any> = try {
                val invoke = mApi.updateZhipuGml(
                    "https://api.app.example/api/v1/update_zhipu_gml",
                    upBean.toRequestBody()
                ).await()
                if (invoke.error_code != 0) {
                    Rest.fail(errorCode = invoke.error_code, error_msg = invoke.error_msg, deverMsg = invoke.toString())
                } else {
                    Rest.success(invoke.data)
                }
            } catch (e: CancellationException) {
                e.printStackTrace()
                Rest.fail(e, "已取消", e.message ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is HttpException) {
                    Rest.fail(e, e.code(), "数据异常")
                } else {
                    Rest.fail(e, "貌似网络不太稳定，稍后重试", e.message ?: "")
                }
            }
            emit(rest)
        }
    }

    fun upLoad(file: File, type: UpLoadEnum): Flow<Rest<UpLoadBean>> {
        // Everything up to the buildFlow call runs as soon as upLoad is called, not when the flow
        // is collected. The same part objects are therefore used on every collection.
        val file2RequestBodyFile = "application/x-www-form-urlencoded".toMediaTypeOrNull()

        val fileResponseBodyFile = FileRequestBody(file, file2RequestBodyFile)

        // Sent as the filename of the multipart part, so the server sees the local file's name.
        val fileName = file.name

        // multipart form field "file" carrying the file content
        val filePart = MultipartBody.Part.createFormData("file", fileName, fileResponseBodyFile)

        // The enum's type string is sent as a text/plain part, encoded by OkHttp's
        // String.toRequestBody in UTF-8.
        val requestType = type.type.toRequestBody("text/plain".toMediaTypeOrNull())

        return buildFlow {
            val rest: Rest<UpLoadBean> = try {
                // The file part and the type part are passed as separate arguments to the upload
                // call.
                val invoke = mApi.upload(
                    "https://api.app.example/api/v1/upload",
                    filePart,
                    requestType
                ).await()
                // Same mapping as the other methods; success carries the UpLoadBean from data.
                if (invoke.error_code != 0) {
                    Rest.fail(errorCode = invoke.error_code, error_msg = invoke.error_msg, deverMsg = invoke.toString())
                } else {
                    Rest.success(invoke.data)
                }
            } catch (e: CancellationException) {
                e.printStackTrace()
                Rest.fail(e, "已取消", e.message ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is HttpException) {
                    Rest.fail(e, e.code(), "数据异常")
                } else {
                    Rest.fail(e, "貌似网络不太稳定，稍后重试", e.message ?: "")
                }
            }
            emit(rest)
        }
    }
}
