package com.privinia.android.module.user.ui.adapter

import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.user.databinding.ItemUserInfoBinding
import unnamed.UserItem
import com.privinia.ai.android.base.mvvm.v.ViewBindingOwner

class UserInfoAdapter : VBBinder() {
    override fun bindData(holder: ViewBindingOwner, data: Any, position: Int) {
        val userItem = data as UserItem
        val vb = holder.itemVb as ItemUserInfoBinding
        vb.nameView.text = userItem.name
        vb.descView.text = userItem.desc
        vb.root.setOnClickListener {
            // The action always receives the fixed value 2, whatever the row's position.
            userItem.action.invoke(2)
        }
    }
}
