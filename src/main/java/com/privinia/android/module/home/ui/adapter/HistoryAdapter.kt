/*
 * Shows a history question. A link row with a url appears only when short_answer parses into a
 * ShortAnswer whose types is "go_url" and whose url is not empty.
 */
package com.privinia.android.module.home.ui.adapter

import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.home.databinding.ItemHistoryBinding
import com.privinia.android.module.home.model.HistoryBean
import unnamed.BindingHolder
import unnamed.ApiConfig
import unnamed.gone
import unnamed.visible

class HistoryAdapter : VBBinder<HistoryBean, ItemHistoryBinding>() {
    override fun bindView(holder: BindingHolder<HistoryBean, ItemHistoryBinding>, data: HistoryBean, position: Int) {
        val h = data
        val b = holder.binding
        b.tvName.text = h.question
        var bind = false
        (h.short_answer?.ifEmpty { null })?.let { short_answer ->
            ApiConfig.fromJson(
                HistoryBean.ShortAnswer::class.java,
                short_answer
            )?.let { s ->
                if (s.types == "go_url") {
                    if (!s.url.isNullOrEmpty()) {
                        b.llUrl.visible()
                        b.tvUrl.text = s.url
                    } else {
                        b.llUrl.gone()
                    }
                } else {
                    b.llUrl.gone()
                }
                bind = true
            }
        }
        // bind stays false when short_answer is null or empty, or when fromJson returns null. The
        // link row is hidden in that case too, so a recycled row never shows an old url.
        if (!bind) {
            b.llUrl.gone()
        }
    }
}
