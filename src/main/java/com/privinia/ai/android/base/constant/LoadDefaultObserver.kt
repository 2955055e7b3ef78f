/*
 * Watches a lifecycle and, on destroy, removes the loading view of the given LoadingHelper from
 * its container and then unregisters itself. All other events are ignored.
 */
package com.privinia.ai.android.base.constant

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.privinia.ai.android.base.mvvm.v.BaseActivity
import unnamed.LoadingHelper

class LoadDefaultObserver(private val stateView: LoadingHelper, private val activity: BaseActivity<*>) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                stateView.mContainer?.removeView(stateView.loading)
                // Unregisters only from activity.lifecycle, so the observer has to be added to
                // that same lifecycle to be removed here.
                activity.lifecycle.removeObserver(this)
            }

            else -> {}
        }
    }
}
