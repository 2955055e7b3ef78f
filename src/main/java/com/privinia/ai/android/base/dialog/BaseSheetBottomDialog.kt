/*
 * Bottom-sheet base fragment that inflates its ViewBinding VB by reflection and calls onViewReady
 * once the view exists. It is configured by a BottomDialogConfig given to the constructor. Only
 * dimAmount from the config is applied to the window, whose background is made transparent.
 * setDimAmount can change dimming after the window exists. A restored instance is dismissed rather
 * than shown. onDestroyView does not dismiss the loading helper itself; the helper's ON_DESTROY
 * observer on the view lifecycle dismisses its dialog.
 */
package com.privinia.ai.android.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import unnamed.BottomDialogConfig
import unnamed.LoadingView

open class BaseSheetBottomDialog<VB : ViewBinding>(
    config: BottomDialogConfig? = null
) : BottomSheetDialogFragment(), LoadingView {

    /**
     * Uses a default BottomDialogConfig when none is given. A fragment recreated by the framework
     * is built without arguments, so it also gets the default.
     */
    val config: BottomDialogConfig = config ?: BottomDialogConfig()

    /**
     * Created on first use from viewLifecycleOwner, so it must be touched only while the view
     * exists.
     */
    protected val loadingHelper by lazy {
        LoadingHelper(viewLifecycleOwner)
    }

    @JvmField
    var binding: VB? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The concrete subclass must name its binding class directly as the type argument of
        // BaseSheetBottomDialog, or this cast fails.
        val vbClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        this.binding =
            vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, layoutInflater, container, false)
                    as VB
        return this.binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view)
    }

    open fun onViewReady(view: View) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restored instances close immediately, so the constructor config is never needed after
        // recreation.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }

        val window = dialog?.window ?: return
        val attributes = window.attributes
        val param = config

        //设置自定义属性
        param.dimAmount?.let {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes.dimAmount = it
        }
        // 把 Dialog 的背景设置为透明
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.attributes = attributes
    }


    /**
     * 防止实用状态丢失类库导致异常
     */
    fun dismissSafely() {
        if (!isRemoving && !isStateSaved) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 设置背景变暗程度
     */
    fun setDimAmount(dim: Float) {
        // Does nothing until the dialog and its window exist.
        dialog?.window?.apply {
            val attributes = this.attributes
            this.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // this.attributes is the same object captured above. Setting dimAmount on it and then
            // reassigning it pushes the change to the window.
            this.attributes?.dimAmount = dim
            this.attributes = attributes
        }
    }

    override fun showLoading(delay: Long?, cancelable: Boolean) {
        // Passes this fragment as host, so its child fragment manager and lifecycleScope run the
        // delayed show.
        loadingHelper.show(WeakReference(this), delay, cancelable)
    }
}
