/*
 * Records the URL of each successful upload in the view model's uploadedUrls; failed uploads and
 * those without a URL are ignored.
 */
package com.privinia.android.module.user.vm

import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.common.model.UpLoadBean
import kotlinx.coroutines.flow.FlowCollector

class UrlCollector(private val vm: FeedbackVM): FlowCollector<Rest<UpLoadBean>> {
    override suspend fun emit(rest: Rest<UpLoadBean>) {
        if (rest.isSuccess) {
            rest.value?.url?.let {
                vm.uploadedUrls.add(it)
            }
        }
    }
}
