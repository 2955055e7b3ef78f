/*
 * Writes every emitted history result, success or failure, into HomeVM's historyLiveData, so each
 * emission replaces the previous value.
 */
package com.privinia.android.module.home.vm

import com.privinia.ai.android.base.bean.Rest
import com.privinia.android.module.home.model.HistoryBean
import kotlinx.coroutines.flow.FlowCollector

class HistoryCollector(private val vm: HomeVM): FlowCollector<Rest<List<HistoryBean>>> {
    override suspend fun emit(value: Rest<List<HistoryBean>>) {
        vm.historyLiveData.value = value
    }
}
