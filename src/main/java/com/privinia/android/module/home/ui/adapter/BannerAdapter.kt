/*
 * Binds a banner row from a CardQuestion.TopSlice. The title gets a fixed symbol in front of it
 * and the content is shown unchanged. No click handling is set here.
 */
package com.privinia.android.module.home.ui.adapter

import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.home.databinding.ItemBannerBinding
import com.privinia.android.module.home.model.CardQuestion
import unnamed.BindingHolder

class BannerAdapter : VBBinder<CardQuestion.TopSlice, ItemBannerBinding>() {
    override fun bindView(holder: BindingHolder<CardQuestion.TopSlice, ItemBannerBinding>, data: CardQuestion.TopSlice, position: Int) {
        val item = data
        val b = holder.binding
        b.tvTitle.text = "\uD83D\uDD0D ${item.title}"
        b.tvContent.text = item.content
    }
}
