package com.privinia.android.module.home.ui.adapter

import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.home.databinding.ItemKeyWordsBinding
import unnamed.AbstractHolder
import unnamed.KeyWordItem

class GoodsKeyWordsAdapter : VBBinder() {
    override fun bindView(holder: AbstractHolder, data: Any?, position: Int) {
        val item = data as KeyWordItem
        val b = holder.binding as ItemKeyWordsBinding
        b.tvTitle.text = item.text
        // Selection is written on every bind, true or false, so a recycled row never keeps an
        // earlier item's state.
        b.tvTitle.isSelected = item.selected
    }
}
