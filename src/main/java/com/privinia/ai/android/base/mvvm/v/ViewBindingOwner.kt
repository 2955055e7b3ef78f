/*
 * Lets owners share one reflective inflater that finds the binding class in the owner's type
 * arguments.
 */
package com.privinia.ai.android.base.mvvm.v

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

interface ViewBindingOwner<VB : ViewBinding> {

    object BindingInflater {
        fun <T : ViewBinding> inflate(owner: ViewBindingOwner<*>, inflater: LayoutInflater, parent: ViewGroup?): T {
            // 反射获取VBClass
            val type = owner::class.java.genericSuperclass as ParameterizedType
            // Takes the first direct type argument that is a ViewBinding class. For example,
            // VBBinder<User, ItemUserBinding> yields ItemUserBinding, since User is skipped.
            val classes = type.actualTypeArguments.find { (it as? Class<*>)?.let { clazz -> ViewBinding::class.java.isAssignableFrom(clazz) } == true }
            // Calls the static inflate(inflater, parent, false), so the parent supplies layout
            // params but nothing is attached.
            val inflateMethod = (classes as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            @Suppress("UNCHECKED_CAST") return inflateMethod.invoke(null, inflater, parent, false) as T
        }
    }
}
