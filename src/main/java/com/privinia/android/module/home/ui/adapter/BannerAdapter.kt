package com.privinia.android.module.home.ui.adapter

import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.home.databinding.ItemBannerBinding
import com.privinia.android.module.home.model.CardQuestion
import unnamed.AbstractHolder

class BannerAdapter : VBBinder() {
    override fun bindView(holder: AbstractHolder, data: Any?, position: Int) {
        // Throws ClassCastException unless data is a CardQuestion.TopSlice.
        val item = data as CardQuestion.TopSlice
        val b = holder.binding as ItemBannerBinding
        // The title always gets the same fixed prefix.
        b.tvTitle.text = "\uD83D\uDD0D ${item.title}"
        b.tvContent.text = item.content
    }
}
