/*
 * Lets a NetListener be the one listener on NetworkStateClient.networkCallback while its lifecycle
 * owner is resumed. Resume puts it in that single shared slot, pause empties the slot, and destroy
 * drops it for good.
 */
package com.privinia.ai.android.base.utils.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import androidx.lifecycle.LifecycleObserver
import unnamed.NetListener
import unnamed.NetworkStateClient

/**
 * 网络状态监听自动注册/反注册
 */
class AutoRegisterNetListener(listener: NetListener) : LifecycleObserver {

    @JvmField
    var listener: NetListener? = listener

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clean() {
        // The screen beneath may have resumed and set its own listener before this one is destroyed.
        if (NetworkStateClient.networkCallback.listener === listener) {
            NetworkStateClient.networkCallback.listener = null
        }
        // With the reference gone, a later ON_RESUME finds nothing to register.
        listener = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun register() {
        listener?.let {
            NetworkStateClient.networkCallback.listener = it
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregister() {
        // Unlike clean, this clears the slot whichever listener is in it.
        NetworkStateClient.networkCallback.listener = null
    }
}
