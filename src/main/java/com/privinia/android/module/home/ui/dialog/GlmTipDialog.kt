/*
 * Shows a non-cancelable prompt with a configurable icon, text and two buttons, and fires a
 * timeout callback if neither button is pressed within five seconds. The public fields are read in
 * onViewReady, so they must be set before the view is created. A button click cancels the
 * countdown before dismissing, so the timeout cannot also fire. onDestroyView cancels the
 * countdown as well.
 */
package com.privinia.android.module.home.ui.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.privinia.ai.android.R
import com.privinia.ai.android.base.dialog.BaseDialog
import com.privinia.android.module.home.databinding.DialogGlmTipBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DialogConfig
import unnamed.ScreenUtils

class GlmTipDialog : BaseDialog<DialogGlmTipBinding>() {

    var tipText = ""
    var iconRes = R.drawable.ic_glm_dialog_search
    var leftButtonText = ""
    var rightButtonText = ""
    var leftClickCallback: (() -> Unit)? = null
    var rightClickCallback: (() -> Unit)? = null
    var timeoutCallback: (() -> Unit)? = null

    private var countdownJob: Job? = null

    override fun createConfig(): DialogConfig = DialogConfig().apply {
        // 71% of the screen width, so 1080 px gives 766 px. Back and outside taps do not close it;
        // only the buttons dismiss it here.
        width = (ScreenUtils.getScreenWidth(requireContext()) * 0.71).toInt()
        canceledOnTouchOutside = false
        cancelable = false
    }

    override fun onViewReady(view: View) {
        with(binding!!) {
            tvTitle.text = tipText
            iv.setImageResource(iconRes)
            tvLeft.text = leftButtonText
            // A click answers the prompt: it stops the countdown and closes the dialog.
            tvLeft.setOnClickListener {
                countdownJob?.cancel()
                dismissSafely()
                leftClickCallback?.invoke()
            }
            tvRight.text = rightButtonText
            tvRight.setOnClickListener {
                countdownJob?.cancel()
                dismissSafely()
                rightClickCallback?.invoke()
            }
        }
        //如果5秒还没有选择 则触发超时回调
        if (countdownJob == null) {
            // The null check stops a second countdown from starting while one is pending. The
            // timeout only runs the callback and does not dismiss the dialog.
            countdownJob = lifecycleScope.launch {
                delay(5000)
                timeoutCallback?.invoke()
                countdownJob?.cancel()
                countdownJob = null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending countdown so that the callback cannot run after the view is gone.
        countdownJob?.cancel()
        countdownJob = null
    }

}
