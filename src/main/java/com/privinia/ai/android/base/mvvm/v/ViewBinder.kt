/*
 * Layout-resource counterpart of VBBinder. Each holder inflates getLayoutId() using the parent's
 * context, without attaching it, and is wrapped with this binder in a ViewBinderHolder.
 */
package com.privinia.ai.android.base.mvvm.v

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import unnamed.BaseViewHolder
import unnamed.ItemData
import unnamed.ViewBinderHolder
import unnamed.ViewHolderFactory

abstract class ViewBinder<D> : ViewHolderFactory<D> {
    override fun createViewHolder(adapter: ItemData<*>, parent: ViewGroup): BaseViewHolder {
        return ViewBinderHolder(
            LayoutInflater.from(parent.context)
                .inflate(getLayoutId(), parent, false), this as ViewBinder<Any>
        )
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun bindView()
    override fun bindViewHolder(adapter: ItemData<*>) {
    }
}
