// Smallest form of issue 7's FeedbackVM (user/vm/FeedbackVM.kt stays excluded: its UserRepository does not build
// yet), so that ChatReportDialog and the main screen build. Delete this file once FeedbackVM.kt builds.
package com.privinia.android.module.user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privinia.ai.android.base.bean.BaseResp
import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.base.ktx.gson
import com.privinia.ai.android.common.CommonApplication
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class FeedbackVM : ViewModel() {
    val results = MutableLiveData<Rest<Any>>()

    /** Sends the feedback (POST /api/v1/feed_back); fileList is not uploaded by this form. */
    fun submit(content: String, fileList: ArrayList<File>? = null, sessionId: Int? = null, questionId: Int? = null, labelIds: String? = null) {
        val map = hashMapOf<String, Any>()
        if (content.isNotEmpty()) map["content"] = content
        sessionId?.let { map["session_id"] = it }
        questionId?.let { map["question_id"] = it }
        if (!labelIds.isNullOrEmpty()) map["label_ids"] = labelIds
        viewModelScope.launch(Dispatchers.IO) {
            val rest: Rest<Any> = try {
                val request = Request.Builder().url("https://api.service.example/api/v1/feed_back")
                    .post(gson.toJson(map).toRequestBody("application/json".toMediaType())).build()
                val resp = CommonApplication.instance!!.component.okHttpClientProvider.get().newCall(request).execute()
                    .use { gson.fromJson(it.body!!.string(), BaseResp::class.java) }
                if (resp.error_code == 0) Rest.success(Any()) else Rest.fail(errorCode = resp.error_code, error_msg = resp.error_msg)
            } catch (e: Exception) {
                Rest.fail(e, "貌似网络不太稳定，稍后重试")
            }
            results.postValue(rest)
        }
    }
}
