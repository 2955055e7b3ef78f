/*
 * Binds a keyword chip. The keyword is shown as text, and item.selected is copied into the view's
 * selected state, so every rebind shows the item's current selection.
 */
package com.privinia.android.module.home.ui.adapter

import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.home.databinding.ItemKeyWordsBinding
import unnamed.BindingHolder
import unnamed.KeywordItem

class GoodsKeyWordsAdapter : VBBinder<KeywordItem, ItemKeyWordsBinding>() {
    override fun bindView(holder: BindingHolder<KeywordItem, ItemKeyWordsBinding>, data: KeywordItem, position: Int) {
        val item = data
        val b = holder.binding
        b.tvTitle.text = item.keyword
        b.tvTitle.isSelected = item.selected
    }
}
