/*
 * A flow collector that receives each report result and discards it.
 */
package com.privinia.android.module.home.module.glm

import com.privinia.ai.android.base.bean.Rest
import kotlinx.coroutines.flow.FlowCollector

object ReportCollector : FlowCollector<Rest<*>> {

    override suspend fun emit(value: Rest<*>) {
    }

}
