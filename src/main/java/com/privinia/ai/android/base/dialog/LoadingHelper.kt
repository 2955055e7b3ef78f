/*
 * Shows a reused LoadingDialog in a host fragment's child fragment manager after an optional
 * delay, and hides it again. The show flag links the calls. startShow sets it and launches a
 * coroutine that, after the delay, shows the dialog only if show is still true, so calling dismiss
 * during the delay cancels the pending display. An observer on the owner's lifecycle dismisses the
 * dialog and cancels the job on ON_DESTROY.
 */
package com.privinia.ai.android.base.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LoadingDialog

class LoadingHelper(lifecycleOwner: LifecycleOwner) {
    /**
     * Default wait in milliseconds, used when show receives a null animDelay.
     */
    val delay = 200L
    var show = false
    /**
     * Holds only the most recently launched job, which is the one ON_DESTROY cancels.
     */
    private var job: Job? = null
    private var dialog: LoadingDialog? = null

    init {
        // 宿主销毁时释放 loading 弹窗和任务
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dialog?.dismissSafely()
                    dialog = null
                    job?.cancel()
                    job = null
                }
            }
        })
    }

    /**
     * 取消 loading
     */
    fun dismiss() {
        show = false
        // Acts only when a dialog exists and is not already being removed. After state is saved it
        // returns without dismissing, but show is already false.
        if (dialog?.isRemoving == false) {
            if (dialog?.isStateSaved == true) return
            dialog?.dismiss()
        }
    }

    /**
     * 显示 loading
     * @param weakReference 宿主 Fragment 的弱引用
     */
    fun show(weakReference: WeakReference<Fragment>, animDelay: Long?, cancelable: Boolean) {
        // Skipped when the host is detached or its child manager has saved state.
        weakReference.get()?.takeIf {
                it.isAdded &&
                !it.childFragmentManager.isStateSaved
            }?.apply {
                startShow(this.childFragmentManager, this.lifecycleScope, animDelay ?: delay, cancelable)
            }
    }

    fun startShow(fragmentManager: FragmentManager, scope: LifecycleCoroutineScope, animDelay: Long, cancelable: Boolean) {
        show = true
        job = scope.launch {
            // An animDelay of 0 or less shows the dialog on the next dispatch without waiting.
            if (animDelay > 0) delay(animDelay)
            synchronized(this@LoadingHelper) {
                val currentDialog = dialog
                // If the dialog is already on screen there is nothing to do, and show stays true.
                if (currentDialog?.isAdded == true) return@synchronized
                // Example: calling show and then dismiss within 200 ms sets show to false, so the
                // delayed coroutine returns here without showing.
                if (!show || fragmentManager.isStateSaved) return@synchronized
                // Cleared before showing, so the flag marks only a request that is still pending.
                show = false

                // Reuses the existing instance when there is one, and creates a LoadingDialog only
                // on the first show.
                dialog = currentDialog
                    ?: LoadingDialog()
                dialog?.apply {
                    isCancelable = cancelable
                }
                if (!fragmentManager.isDestroyed) dialog!!.show(fragmentManager, "loading")
            }
        }
    }
}
