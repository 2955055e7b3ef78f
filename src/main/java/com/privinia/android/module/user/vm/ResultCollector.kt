/*
 * Forwards each feedback response to the view model's results LiveData via setValue, which
 * requires the main thread.
 */
package com.privinia.android.module.user.vm

import com.privinia.ai.android.base.bean.Rest
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(private val vm: FeedbackVM): FlowCollector<Rest<Any>> {
    override suspend fun emit(rest: Rest<Any>) {
        vm.results.value = rest
    }
}
