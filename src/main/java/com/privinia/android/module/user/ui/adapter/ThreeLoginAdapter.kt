package com.privinia.android.module.user.ui.adapter

import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.user.databinding.ItemThreeLoginBinding
import com.privinia.android.module.user.module.login.LoginAbleEnum
import com.privinia.ai.android.base.mvvm.v.ViewBindingOwner
import unnamed.ViewUtils

class ThreeLoginAdapter : VBBinder() {
    override fun bindData(holder: ViewBindingOwner, data: Any, position: Int) {
        val item = data as LoginAbleEnum
        with((holder.itemVb as ItemThreeLoginBinding).iconView) {
            // Hidden first so that a recycled row never keeps a previous item's icon when
            // getIcon() returns null.
            ViewUtils.gone(this)
            item.getIcon()?.let {
                ViewUtils.visible(this)
                setImageResource(it)
            }
        }
    }
}
