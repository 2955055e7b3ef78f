/*
 * Submits user feedback: optional image files are uploaded in parallel first, and their URLs are
 * gathered into uploadedUrls, then joined into one string sent with the feedback text.
 * UrlCollector fills uploadedUrls as each upload flow is collected, and ResultCollector publishes
 * the feedback response through results.
 */
package com.privinia.android.module.user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.common.model.UpLoadBean
import com.privinia.ai.android.common.model.UpLoadEnum
import com.privinia.android.module.user.repository.UserRepository
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import unnamed.AbstractHolder

class FeedbackVM constructor(
    private val repository: UserRepository
) : AbstractHolder() {

    val results = MutableLiveData<Rest<Any>>()

    var uploadedUrls = ArrayList<String>()

    fun submit(
        content: String,
        fileList: ArrayList<File>? = null,
        sessionId: Int? = null,
        questionId: Int? = null,
        labelIds: String? = null
    ) {
        // Reset on each submission so URLs from an earlier call are not sent again.
        uploadedUrls = ArrayList()

        viewModelScope.launch {
            val url: String?

            //上传图片
            fileList?.let {
                fetchDataForItems(it)
            }

            url = if (uploadedUrls.isNotEmpty()) {
                // Strips the list brackets, so [a, b] becomes "a, b".
                uploadedUrls.toString().substring(1, uploadedUrls.toString().length - 1)
            } else {
                null
            }

            //提交反馈
            val result = repository.feedBack(content, sessionId, questionId, labelIds, url)
            result.collect(ResultCollector(this@FeedbackVM))
        }
    }

    /**
     * 文件上传
     */
    private suspend fun fetchDataForItems(items: List<File>): List<Flow<Rest<UpLoadBean>>> =
        coroutineScope {
            items.map {
                // Awaiting all uploads before returning makes every collected URL available before
                // the feedback request is built.
                async {
                    val result = repository.upLoad(it, UpLoadEnum.IMAGE)
                    result.collect(UrlCollector(this@FeedbackVM))
                    result
                }
            }.awaitAll()
        }
}
