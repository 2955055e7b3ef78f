/*
 * Writes every emitted card-question result, success or failure, into HomeVM's
 * cardQuestionLiveData, so each emission replaces the previous value.
 */
package com.privinia.android.module.home.vm

import com.privinia.ai.android.base.bean.Rest
import com.privinia.android.module.home.model.CardQuestion
import kotlinx.coroutines.flow.FlowCollector

class CardQuestionCollector(private val vm: HomeVM) : FlowCollector<Rest<CardQuestion>> {
    override suspend fun emit(value: Rest<CardQuestion>) {
        vm.cardQuestionLiveData.value = value
    }
}
