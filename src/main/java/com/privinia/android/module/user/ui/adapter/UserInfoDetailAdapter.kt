package com.privinia.android.module.user.ui.adapter

import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.user.databinding.ItemUserInfoDetailBinding
import unnamed.UserInfoDetailItem
import com.privinia.ai.android.base.mvvm.v.ViewBindingOwner
import unnamed.ViewUtils

class UserInfoDetailAdapter : VBBinder() {
    override fun bindData(holder: ViewBindingOwner, data: Any, position: Int) {
        val item = data as UserInfoDetailItem
        val vb = holder.itemVb as ItemUserInfoDetailBinding
        with(vb) {
            tvName.text = item.name
            // Each view's visibility is set in both branches, because a recycled holder keeps the
            // state of the previous item.
            item.icon?.let {
                ViewUtils.visible(icon)
                icon.setImageResource(it)
            } ?: ViewUtils.gone(icon)
            tvDesc.text = item.desc
            if (item.desc.isNullOrEmpty()) {
                ViewUtils.gone(tvDesc)
            } else {
                ViewUtils.visible(tvDesc)
            }
            if (item.rightVisible) {
                ViewUtils.visible(ivRight)
            } else {
                ViewUtils.gone(ivRight)
            }
            root.setOnClickListener {
                it?.let {
                    // The clicked view is root, so every row using this layout passes the same id.
                    item.action.invoke(it.id)
                }
            }
        }
    }
}
