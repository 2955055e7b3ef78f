/*
 * Base DialogFragment that inflates its ViewBinding VB by reflection and applies window settings
 * from a DialogConfig after the activity is created. Subclasses override createConfig for settings
 * and onViewReady for view setup. binding is non-null only between onCreateView and onDestroyView.
 * A lazily created LoadingHelper bound to the view lifecycle backs showLoading and is dismissed
 * when the view is destroyed. A dialog recreated from saved state is dismissed instead of being
 * configured.
 */
package com.privinia.ai.android.base.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import androidx.fragment.app.DialogFragment
import unnamed.DialogConfig
import unnamed.LoadingView

/**
 * 简化自定义弹窗
 */
open class BaseDialog<VB : ViewBinding> : DialogFragment(), LoadingView {

    /**
     * Because it is lazy, viewLifecycleOwner is read on first use, which must fall inside the
     * view's lifetime. Otherwise Fragment throws.
     */
    protected val loadingHelper by lazy {
        LoadingHelper(viewLifecycleOwner)
    }

    @JvmField
    var binding: VB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is discarded. createConfig runs again in onActivityCreated unless the dialog
        // is being restored.
        createConfig()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        @Suppress("UNCHECKED_CAST")
        val vbClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) with
        // attachToParent false, because the fragment attaches the returned root itself.
        this.binding =
            vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, layoutInflater, container, false)
                    as VB
        return this.binding?.root
    }

    override fun onDestroyView() {
        // Hides any loading dialog before the view is torn down. binding is then cleared so the
        // destroyed views are not kept.
        loadingHelper.dismiss()
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view)
    }

    open fun onViewReady(view: View) {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A recreated dialog is dismissed rather than shown again, so saved state never restores
        // this dialog.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }

        val window = dialog?.window ?: return
        val attributes = window.attributes
        val param = createConfig()

        //设置自定义属性
        isCancelable = param.cancelable
        window.setBackgroundDrawable(ColorDrawable(param.backgroundColor))
        param.width?.let { attributes.width = it }
        param.height?.let { attributes.height = it }
        param.gravity?.let { attributes.gravity = it }
        // A null dimAmount leaves the window's dimming unchanged. Otherwise dimming is turned on
        // with the given amount.
        param.dimAmount?.let {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes.dimAmount = it
        }
        // 把 Dialog 的背景设置为透明
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // Reassigning the attributes makes the window apply the changed width, height, gravity and
        // dim values.
        window.attributes = attributes
        dialog?.setCanceledOnTouchOutside(param.canceledOnTouchOutside)
    }

    /**
     * 默认配置
     */
    open fun createConfig(): DialogConfig {
        return DialogConfig()
    }

    /**
     * 防止实用状态丢失类库导致异常
     */
    fun dismissSafely() {
        // Does nothing when the dialog is already being removed or its state has been saved.
        if (!isRemoving && !isStateSaved) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 防止实用状态丢失类库导致异常
     */
    fun showSafely(fragmentManager: FragmentManager, tag: String) {
        // show commits a transaction, which fails once the manager has saved state, so the call is
        // skipped in that case or after the manager is destroyed.
        if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
            show(fragmentManager, tag)
        }
    }

    override fun showLoading(delay: Long?, cancelable: Boolean) {
        // Passes this fragment as host, so the loading dialog goes into its childFragmentManager.
        loadingHelper.show(WeakReference(this), delay, cancelable)
    }
}
