/*
 * Shows a full-height dialog pinned to the bottom of the screen, where the user picks a chat
 * report reason from a list, may type a note, and submits feedback. The adapter's selection and
 * the input text together decide whether the submit button is enabled. Tapping submit opens a
 * FeedbackReportDialog, whose confirm callback shows loading and calls feedbackVm.submit with
 * sessionId, questionId and the selected label id. The observer on feedbackVm.results hides
 * loading, then either runs submitCallback and dismisses, or toasts the error. A keyboard insets
 * callback lifts the submit button above the keyboard, allowing for the navigation bar.
 */
package com.privinia.android.module.home.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privinia.ai.android.R
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.dialog.BaseDialog
import com.privinia.ai.android.base.ktx.dpToPx
import com.privinia.ai.android.base.utils.WindowInsetsHelper
import com.privinia.android.module.home.databinding.DialogChatReportBinding
import com.privinia.android.module.home.model.ChatReportData
import com.privinia.android.module.home.ui.adapter.ChatReportAdapter
import com.privinia.android.module.user.vm.FeedbackVM
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import unnamed.ItemData
import unnamed.DefaultViewModelFactories
import unnamed.ChatReportList
import unnamed.DialogConfig
import unnamed.SpacingItemDecoration
import unnamed.ScreenUtils
import unnamed.showToast

class ChatReportDialog : BaseDialog<DialogChatReportBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var primaryIndex = 0
    var secondaryIndex = 0

    /**
     * Read once when the dialog is built; if it is null the list stays empty and the reason lookup
     * on submit yields null.
     */
    private val reports: List<ChatReportData.ChatReport>? = ChatReportList.report

    /**
     * The factory needs requireActivity, so this must first be touched only after the fragment is
     * attached.
     */
    private val feedbackVm: FeedbackVM by viewModels { DefaultViewModelFactories.getActivityFactory(requireActivity(), defaultViewModelProviderFactory) }

    /**
     * Lazy so that requireContext is not called before attachment. On each selection change,
     * submit is enabled when a reason is selected or the trimmed input is non-empty; input of only
     * spaces with no selection keeps it disabled.
     */
    private val reportBinder by lazy {
        ChatReportAdapter(requireContext()).apply {
            onReportSubmit = {
                binding!!.tvSubmit.isEnabled =
                    selectedValue != null || binding!!.etInput.text.toString().trim().isNotEmpty()
            }
        }
    }
    /**
     * Cleared in dismiss, so a result that arrives after closing invokes nothing.
     */
    var submitCallback: (() -> Unit)? = null
    /**
     * Plain fields for Java callers; they must be set before showing, because they are passed
     * straight to submit.
     */
    @JvmField
    var sessionId = 0
    @JvmField
    var questionId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置Dialog的theme样式
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_NoResize)
    }

    override fun dismiss() {
        super.dismiss()
        submitCallback = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window does not resize for the keyboard; instead the insets callback below moves the
        // submit button itself.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun createConfig() = DialogConfig().apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Fills the screen except the system status bar height.
        height = ScreenUtils.getScreenHeight(BaseApplication.application) -
                BaseApplication.application.resources.getDimensionPixelSize(BaseApplication.application.resources.getIdentifier("status_bar_height", "dimen", "android"))
        gravity = Gravity.BOTTOM
        cancelable = true
    }

    @SuppressLint("ResourceAsColor")
    override fun onViewReady(view: View) {
        // 获取键盘高度
        WindowInsetsHelper(
            WeakReference(requireActivity()),
            WeakReference(requireView()),
            object : WindowInsetsHelper.InsetsCallback {
                override fun onAnimationProgress() {}
                override fun onInsetsChanged(keyBoardHeight: Int, keyBoardShow: Boolean) {
                    // Runs on the main thread, tied to this fragment's lifecycle, since it changes
                    // layout params.
                    lifecycleScope.launch {
                        val layoutParams = binding!!.tvSubmit.layoutParams as ViewGroup.MarginLayoutParams
                        val windowManager = BaseApplication.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                        val hasNavBar = windowManager?.run {
                            val screenResolution = Point()
                            val usableScreenSize = Point()
                            defaultDisplay.getSize(usableScreenSize)
                            defaultDisplay.getRealSize(screenResolution)
                            // A navigation bar is assumed when the real display size differs from
                            // the usable size, for example a real height of 2400 against a usable
                            // 2274.
                            screenResolution.y != usableScreenSize.y || screenResolution.x != usableScreenSize.x
                        } ?: false
                        // 如果键盘展开，则适配navBarHeight，否则使用18dp
                        val mixHeight = 18.dpToPx() + if (hasNavBar) {
                            val rootView = requireActivity().window.decorView as ViewGroup
                            var hasTranslucentNav = false
                            // Looks among the decor view's children for a visible view whose
                            // resource entry name is navigationBarBackground.
                            for (i in 0 until rootView.childCount) {
                                val child = rootView.getChildAt(i)
                                val id: Int = child.id
                                if (id != View.NO_ID) {
                                    var resourceName = ""
                                    // Ids that have no resource entry throw here; the name then
                                    // stays empty and fails the comparison.
                                    try {
                                        resourceName = BaseApplication.application.resources.getResourceEntryName(id)
                                    } catch (e: Exception) {}
                                    if (resourceName == "navigationBarBackground" && child.visibility == View.VISIBLE) {
                                        hasTranslucentNav = true
                                        break
                                    }
                                }
                            }
                            // In Kotlin, infix "and" binds tighter than "==", so this checks that
                            // the hide-navigation flag is not set.
                            if (hasTranslucentNav && View.SYSTEM_UI_FLAG_HIDE_NAVIGATION and rootView.systemUiVisibility == View.SYSTEM_UI_FLAG_VISIBLE
                                // samsung不减底部虚拟按钮的高度
                                && !Build.MANUFACTURER.lowercase(Locale.ROOT).contains("samsung")) {
                                val res = BaseApplication.application.resources
                                val navBarIdentifier = res.getIdentifier("navigation_bar_height", "dimen", "android")
                                // 减掉虚拟按钮的高度
                                keyBoardHeight - (if(navBarIdentifier!=0) res.getDimensionPixelSize(navBarIdentifier) else 0)
                            } else keyBoardHeight
                        } else keyBoardHeight
                        // When the keyboard is hidden, only the fixed 18dp margin remains.
                        val bottomMargin = if (keyBoardShow) mixHeight else 18.dpToPx()
                        layoutParams.setMargins(0, 0, 0, bottomMargin)
                        binding!!.tvSubmit.layoutParams = layoutParams
                        // Posted so that the scroll happens after the new margin is laid out,
                        // bringing the bottom of the content into view.
                        binding!!.scrollContent.post { binding!!.scrollContent.scrollTo(0, binding!!.scrollContent.measuredHeight) }
                    }
                }
            }
        )
        binding!!.rvContent.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration(15.dpToPx(), 1))
            adapter = ItemData<ChatReportData.ChatReport>(reportBinder).apply {
                reports?.let { addAll(it) }
            }
        }
        binding!!.etInput.run {
            layoutParams = layoutParams.apply {
                // The input takes 32% of the screen height less 30dp; for example, with a 2400px
                // screen and 30dp = 90px, the result is 0.32 × 2310 = 739.2, rounded to 739.
                height = (0.32f * (ScreenUtils.getScreenHeight(requireContext()) - 30.dpToPx())).roundToInt()
            }
            addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // This only warns: a toast appears on every change while the length is 200 or
                    // more.
                    if (s?.length ?: 0 >= 200) {
                        showToast("最多可输入200字")
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Uses the same enable rule as the adapter's onReportSubmit, so typing and
                // selecting stay consistent.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding!!.tvSubmit.isEnabled =
                        reportBinder.selectedValue != null || binding!!.etInput.text.toString().trim().isNotEmpty()
                }
            })
        }
        binding!!.tvSubmit.setOnClickListener {
            val text = binding!!.etInput.text.toString()
            FeedbackReportDialog().apply {
                set(reports?.find {
                    it.child.contains(reportBinder.selectedValue)
                }, reportBinder.selectedValue?.name ?: "", text)
                // Submission happens only after confirmation in the second dialog; labelIds is
                // null when no reason is selected.
                confirmCallback = {
                    this@ChatReportDialog.showLoading()
                    feedbackVm.submit(
                        text.trim(),
                        sessionId = sessionId,
                        questionId = questionId,
                        labelIds = reportBinder.selectedValue?.id?.toString()
                    )
                }
            }.show(parentFragmentManager, "FeedbackReportDialog")
        }
        binding!!.ivClose.setOnClickListener {
            dismiss()
        }
        // Observed with this fragment as the owner, so each result first clears the loading shown
        // in confirmCallback.
        feedbackVm.results.observe(this) {
            loadingHelper.dismiss()
            if (it.isSuccess) {
                submitCallback?.invoke()
                showToast("感谢反馈")
                // Only a success closes the dialog; on failure it stays open with the input kept,
                // so the user can retry.
                dismissSafely()
            } else {
                showToast(it.error_msg)
            }
        }
    }
}
