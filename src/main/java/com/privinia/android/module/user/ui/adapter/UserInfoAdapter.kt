/*
 * Binds a UserItem into a user-info row, with name and desc in the two text views.
 */
package com.privinia.android.module.user.ui.adapter

import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.user.databinding.ItemUserInfoBinding
import unnamed.UserItem
import unnamed.BindingHolder

class UserInfoAdapter : VBBinder<UserItem, ItemUserInfoBinding>() {
    override fun bindView(holder: BindingHolder<UserItem, ItemUserInfoBinding>, data: UserItem, position: Int) {
        val userItem = data as UserItem
        val vb = holder.binding
        vb.nameView.text = userItem.name
        vb.descView.text = userItem.desc
        // The listener is replaced on every bind, so a recycled row calls only its current item's
        // onClick.
        vb.root.setOnClickListener {
            userItem.onClick()
        }
    }
}
