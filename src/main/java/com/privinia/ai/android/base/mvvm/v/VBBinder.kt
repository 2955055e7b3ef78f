/*
 * Base list-item binder that reflectively inflates its binding into the parent without attaching
 * it, then wraps the binding and itself in a BinderItemClickHandler. Subclasses fill items in
 * bindView and may override the no-op handleItemClick.
 */
package com.privinia.ai.android.base.mvvm.v

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import unnamed.BaseViewHolder
import unnamed.BinderItemClickHandler
import unnamed.BindingHolder
import unnamed.ItemData
import unnamed.ViewHolderFactory

abstract class VBBinder<D, VB : ViewBinding> : ViewHolderFactory<D>,
    ViewBindingOwner<VB> {

    override fun createViewHolder(adapter: ItemData<*>, parent: ViewGroup): BaseViewHolder {
        // The concrete binder must directly extend VBBinder<Data, Binding>, because the inflater
        // reads only its immediate generic superclass.
        return BinderItemClickHandler(
            ViewBindingOwner.BindingInflater.inflate<ViewBinding>(
                this,
                LayoutInflater.from(parent.context),
                parent
            ), this as VBBinder<Any?, ViewBinding>
        )
    }

    abstract fun bindView(holder: BindingHolder<D, VB>, data: D, position: Int)

    open fun handleItemClick(holder: BindingHolder<D, VB>, item: D, position: Int) {}

    override fun bindViewHolder(adapter: ItemData<*>) {
    }
}
