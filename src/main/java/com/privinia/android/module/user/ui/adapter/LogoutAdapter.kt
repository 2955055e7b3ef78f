package com.privinia.android.module.user.ui.adapter

import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.user.databinding.ItemLogOutBinding
import unnamed.ClickData
import com.privinia.ai.android.base.mvvm.v.ViewBindingOwner

class LogoutAdapter : VBBinder() {
    override fun bindData(holder: ViewBindingOwner, data: Any, position: Int) {
        // The cast throws ClassCastException if this binder is ever given an item that is not
        // ClickData.
        val item = data as ClickData
        val vb = holder.itemVb as ItemLogOutBinding
        vb.nameView.text = item.name
        vb.descView.text = item.desc
        vb.root.setOnClickListener {
            item.action.invoke()
        }
    }
}
