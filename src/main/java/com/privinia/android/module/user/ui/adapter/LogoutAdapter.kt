/*
 * Binds one ClickData into a logout list row, filling its name and description views from the
 * item's title and desc.
 */
package com.privinia.android.module.user.ui.adapter

import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.user.databinding.ItemLogOutBinding
import unnamed.ClickData
import unnamed.BindingHolder

class LogoutAdapter : VBBinder<ClickData, ItemLogOutBinding>() {
    override fun bindView(holder: BindingHolder<ClickData, ItemLogOutBinding>, data: ClickData, position: Int) {
        val item = data as ClickData
        val vb = holder.binding
        vb.nameView.text = item.title
        vb.descView.text = item.desc
        // Any tap on the row, not just on a text view, runs the item's action.
        vb.root.setOnClickListener {
            item.action.invoke()
        }
    }
}
