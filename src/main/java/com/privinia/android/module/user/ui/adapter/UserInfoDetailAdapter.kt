/*
 * Binds a UserInfoItem into a detail row whose icon, subtitle and right arrow are each shown or
 * hidden per item, so a recycled row never keeps the last item's state.
 */
package com.privinia.android.module.user.ui.adapter

import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.user.databinding.ItemUserInfoDetailBinding
import unnamed.UserInfoItem
import unnamed.BindingHolder
import unnamed.ViewUtils

class UserInfoDetailAdapter : VBBinder<UserInfoItem, ItemUserInfoDetailBinding>() {
    override fun bindView(holder: BindingHolder<UserInfoItem, ItemUserInfoDetailBinding>, data: UserInfoItem, position: Int) {
        val item = data
        val vb = holder.binding
        with(vb) {
            tvName.text = item.title
            // The let block yields Unit, which is non-null, so the elvis branch hides the icon
            // only when item.icon is null.
            item.icon?.let {
                ViewUtils.show(icon)
                icon.setImageResource(it)
            } ?: ViewUtils.hide(icon)
            tvDesc.text = item.subtitle
            if (item.subtitle.isNullOrEmpty()) {
                ViewUtils.hide(tvDesc)
            } else {
                ViewUtils.show(tvDesc)
            }
            if (item.showArrow) {
                ViewUtils.show(ivRight)
            } else {
                ViewUtils.hide(ivRight)
            }
            root.setOnClickListener {
                // The action receives the tapped root view's id, not the list position.
                it?.let {
                    item.action.invoke(it.id)
                }
            }
        }
    }
}
