package unnamed

import com.privinia.ai.android.base.bean.Rest
import com.privinia.android.module.home.model.ChatReportData
import kotlinx.coroutines.flow.FlowCollector

/**
 * The chat report labels that the report dialog lists.
 */
object ChatReportList {
    var report: List<ChatReportData.ChatReport>? = null
}

/**
 * Keeps the labels of a successful fetch in ChatReportList.
 */
object ChatReportCollector : FlowCollector<Rest<ChatReportData>> {
    override suspend fun emit(value: Rest<ChatReportData>) {
        if (value.isSuccess) ChatReportList.report = value.value?.list
    }
}
