/*
 * Binds one report group per row. The group name becomes the title, and each child value is
 * inflated as its own view, added to the row's root and linked into the row's Flow by a generated
 * id. Tapping a value stores it in selectedValue, which the whole adapter shares, and then fires
 * onReportSubmit, so the listener reads the choice from there.
 */
package com.privinia.android.module.home.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.privinia.ai.android.R
import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.home.databinding.ItemChatReportBinding
import com.privinia.android.module.home.model.ChatReportData
import unnamed.BindingHolder

class ChatReportAdapter(val context: Context) : VBBinder<ChatReportData.ChatReport, ItemChatReportBinding>() {
    /**
     * Takes no arguments. The chosen value is read from selectedValue, which is set just before
     * this is called.
     */
    var onReportSubmit: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun bindView(holder: BindingHolder<ChatReportData.ChatReport, ItemChatReportBinding>, data: ChatReportData.ChatReport, position: Int) {
        val reportItem = data
        val b = holder.binding
        // A recycled row drops the value views of the group it showed before.
        b.flow.referencedIds.forEach { id -> b.rootView.findViewById<View>(id)?.let { b.rootView.removeView(it) } }
        val referencedIds = arrayListOf<Int>()
        b.tvTitle.text = reportItem.group_name
        reportItem.child.forEach {
            // Each view gets a fresh id because Flow references its members by id.
            val id = View.generateViewId()
            val report = View.inflate(context, R.layout.item_chat_report_value, null)
            val tvValue = report.findViewById<TextView>(R.id.tvValue)
            valueViews.add(tvValue)
            tvValue.text = it?.name
            tvValue.setOnClickListener { _ ->
                selectedValue = it
                onReportSubmit?.invoke()
            }
            report.id = id
            b.rootView.addView(report)
            referencedIds.add(id)
        }
        b.flow.referencedIds = referencedIds.toIntArray()
    }

    private val valueViews = arrayListOf<TextView>()


    var selectedValue: ChatReportData.ChatReport.ReportValue? = null
}
