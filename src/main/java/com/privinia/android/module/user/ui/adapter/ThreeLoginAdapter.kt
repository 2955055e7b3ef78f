/*
 * Binds a LoginAbleEnum into a login-option row that shows only the option's icon.
 */
package com.privinia.android.module.user.ui.adapter

import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.user.databinding.ItemThreeLoginBinding
import com.privinia.android.module.user.module.login.LoginAbleEnum
import unnamed.BindingHolder
import unnamed.ViewUtils

class ThreeLoginAdapter : VBBinder<LoginAbleEnum, ItemThreeLoginBinding>() {
    override fun bindView(holder: BindingHolder<LoginAbleEnum, ItemThreeLoginBinding>, item: LoginAbleEnum, position: Int) {
        with(holder.binding.iconView) {
            // Hidden first so a recycled row never keeps an earlier item's icon; it is shown again
            // only when this item has an icon resource.
            ViewUtils.hide(this)
            item.icon?.let {
                ViewUtils.show(this)
                setImageResource(it)
            }
        }
    }
}
