/*
 * Groups report entries: each named group holds a non-null list of values, each an optional id and
 * non-null name.
 */
package com.privinia.android.module.home.model

import androidx.annotation.Keep

@Keep
data class ChatReportData(
        val list: List<ChatReport>?

) {
        @Keep
        data class ChatReport(
                val group_name: String?,
                val child: List<ReportValue>

        ) {
                @Keep
                data class ReportValue(
                        val id: Int?,
                        val name: String

                )
        }

}
