/*
 * A bottom dialog that switches between speech and typed input, sends the typed text and previews
 * an image from the activity-scoped chat view model. onViewReady wires the tool-row clicks and a
 * text watcher, registers this dialog as the insets callback, and observes the image LiveData.
 * onInsetsChanged then swaps the send button and the tool row as the keyboard shows or hides. The
 * hasInput flag, set by the text and speech buttons, is the state that both the watcher and the
 * insets callback read.
 */
package com.privinia.android.module.home.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.privinia.ai.android.base.dialog.BaseDialog
import com.privinia.ai.android.base.utils.WindowInsetsHelper
import com.privinia.android.module.home.databinding.DialogAsrBinding
import com.privinia.android.module.home.vm.ChatVM
import java.lang.ref.WeakReference
import unnamed.DialogConfig
import unnamed.ViewClickHandler
import unnamed.ViewUtils

class AsrDialog : BaseDialog<DialogAsrBinding>(), WindowInsetsHelper.InsetsCallback {

    // 文字输入模式下才随键盘切换发送按钮与工具栏
    var hasInput: Boolean = false

    /**
     * Set only in the send click listener, from the field's content at the moment of the click.
     */
    var sentText: String? = null

    /** The recording of the recognised speech, sent with the text. */
    var pendingText: String? = null

    /**
     * Width -1 is the Android match-parent value; back press and outside touches cannot close the
     * dialog, so only the cancel or close buttons dismiss it.
     */
    override fun createConfig(): DialogConfig {
        return DialogConfig().apply {
            width = -1
            gravity = Gravity.BOTTOM
            cancelable = false
            canceledOnTouchOutside = false
            dimAmount = 0.6f
        }
    }

    override fun onAnimationProgress() {
    }

    fun getInputText(): String {
        // Throws if called while the binding is null.
        return binding!!.etInput.text.toString()
    }

    override fun onViewReady(view: View) {
        // Passes this dialog as the callback, so keyboard inset changes reach onInsetsChanged; the
        // activity and view are held through weak references.
        WindowInsetsHelper(
            WeakReference(requireActivity()),
            WeakReference(requireView()),
            this
        )

        binding!!.apply {
            layoutTools.llCancel.setOnClickListener {
                dismiss()
            }
            layoutTools.llText.setOnClickListener {
                // Set before focusing the field, so later inset changes are handled in text mode.
                hasInput = true
                etInput.requestFocus()
            }
            layoutTools.llSpeech.setOnClickListener {
                // Speech mode stops the keyboard toggling; a speech button already hidden by the
                // watcher is not shown again here.
                hasInput = false
                etInput.clearFocus()
            }
            etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Edits made while hasInput is false leave the speech button visible.
                    if (hasInput) {
                        ViewUtils.hide(layoutTools.llSpeech)
                    }
                }
            })
            ivSend.setOnClickListener {
                sentText = etInput.text.toString()
                ViewClickHandler(this@AsrDialog, 4, this).onClick(it)
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }

        // The image container is shown only for a non-null bitmap, and a null value still reaches
        // setImageBitmap and clears the view.
        chatViewModel.imageLiveData.observe(this) {
            binding!!.apply {
                if (it != null) {
                    ViewUtils.show(rlImg)
                } else {
                    ViewUtils.hide(rlImg)
                }
                img.setImageBitmap(it)
            }

        }
    }

    override fun onInsetsChanged(offset: Int, isShown: Boolean) {
        // If the context is not an AppCompatActivity, only the isAdded check guards the binding
        // access below.
        val activity = context as? AppCompatActivity
        if (activity != null) {
            if (activity.isDestroyed || activity.isFinishing) {
                return
            }
        }
        if (!isAdded) return

        // In speech mode the views stay as they are; in text mode a shown keyboard puts the send
        // button in place of the tool row, and a hidden one restores the tool row.
        if (hasInput) {
            binding!!.apply {
                if (isShown) {
                    ViewUtils.show(ivSend)
                    ViewUtils.hide(layoutTools.llRoot)
                } else {
                    ViewUtils.hide(ivSend)
                    ViewUtils.show(layoutTools.llRoot)
                }
            }
        }
    }

    /**
     * 共享的viewModel
     */
    val chatViewModel: ChatVM by activityViewModels()

    companion object {
        const val DEFAULT_STATE = 0
    }
}
