/*
 * set builds the summary text before the dialog is shown. onViewReady fills the shared confirm
 * layout with a title, the summary, and cancel and submit buttons. Submit dismisses the dialog and
 * then runs confirmCallback.
 */
package com.privinia.android.module.home.ui.dialog

import android.view.View
import com.privinia.ai.android.base.dialog.BaseDialog
import unnamed.ClickActionListener
import com.privinia.android.ai.common.databinding.CommonDialogConfirmBinding
import com.privinia.android.module.home.model.ChatReportData

/**
 * Confirms a chat report before it is sent: the chosen label (group and value) and the text.
 */
class FeedbackReportDialog : BaseDialog<CommonDialogConfirmBinding>() {
    var confirmCallback: (() -> Unit)? = null
    private var summary = ""

    /**
     * With a report, the first line is group name, a full-width colon, then value; without one it
     * is value alone, dropped if empty. Blank text is dropped. E.g. group "A", value "B", text " "
     * gives "A：B".
     */
    fun set(report: ChatReportData.ChatReport?, value: String, text: String) {
        summary = listOfNotNull(
            report?.group_name?.let { "$it：$value" } ?: value.takeIf { it.isNotEmpty() },
            text.takeIf { it.isNotBlank() }
        ).joinToString("\n")
    }

    override fun onViewReady(view: View) {
        // Throws if the binding is not set when the view is ready.
        val binding = binding!!
        binding.tvTitle.text = "确认提交反馈"
        binding.tvDesc.text = summary
        binding.tvLeft.text = "取消"
        binding.tvRight.text = "提交"
        binding.tvLeft.setOnClickListener(ClickActionListener(this, 12))
        binding.tvRight.setOnClickListener {
            // The dialog is dismissed before the callback runs, so it is already closing when the
            // callback runs.
            dismissSafely()
            confirmCallback?.invoke()
        }
    }
}
