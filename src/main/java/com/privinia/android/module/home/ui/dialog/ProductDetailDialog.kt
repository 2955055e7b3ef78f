/*
 * Shows a product's detail page as a web view inside a bottom sheet, with a separate bar holding a
 * buy button. onViewReady builds the web view, registers this dialog as its JS bridge handler and
 * loads the decoded detail URL. It then puts the custom sheet behavior in place and sets the
 * sheet's peek height. goodsData must be set before the view is ready, because it is read only
 * there. Bridge messages come in through handleMessage and run as BridgeActionTask instances.
 */
package com.privinia.android.module.home.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privinia.ai.android.R
import com.privinia.ai.android.base.dialog.BaseSheetBottomDialog
import com.privinia.ai.android.common.module.webview.BaseWebView
import com.privinia.ai.android.common.module.webview.jsbridge.JsBridgeMessage
import com.privinia.ai.android.common.module.webview.jsbridge.JsBridgeModule
import com.privinia.android.module.home.databinding.DialogProductDetailBinding
import com.privinia.android.module.home.model.CommonGoodsData
import com.privinia.android.module.home.ui.activity.BridgeActionTask
import com.privinia.android.module.home.ui.view.CustomBottomSheetBehavior
import unnamed.BaseWebChromeClient
import unnamed.JsBridgeHandler
import unnamed.ProductDetailScrollListener
import unnamed.ViewClickHandler
import unnamed.SchemeAwareWebViewClient
import unnamed.BottomDialogConfig
import unnamed.SheetStateCallback
import unnamed.ThemeColors
import unnamed.ViewUtils
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class ProductDetailDialog : BaseSheetBottomDialog<DialogProductDetailBinding>(BottomDialogConfig().apply {
    dimAmount = 0.6f
}), JsBridgeHandler {
    var goodsData: CommonGoodsData? = null
    var webView: BaseWebView? = null
    var loaded = false
    var bottomView: View? = null
    // Created on first use, which is in onViewReady, so requireContext() is only called while the
    // dialog is attached.
    val customBehavior: CustomBottomSheetBehavior<View> by lazy {
        CustomBottomSheetBehavior(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the inflated bottom bar so the dialog keeps no reference to it after its view is
        // destroyed.
        bottomView = null
    }

    override fun onViewReady(view: View) {
        webView = BaseWebView(requireContext()).apply {
            setWebChromeClient(BaseWebChromeClient())
            setWebViewClient(SchemeAwareWebViewClient())
            setLifecycleOwner(viewLifecycleOwner)
            //添加命令执行完回调
            androidBridge.addHandler(this@ProductDetailDialog)
            //添加命令执行完关闭当前页
            commonJsCallNative.closePageCallback = {
                dismissSafely()
            }
        }
        // The stored URL is percent-decoded as UTF-8 before loading. With no goodsData or no URL,
        // the dialog dismisses and returns before any other setup.
        goodsData?.zdm_detail_url?.let {
            webView?.loadUrl(URLDecoder.decode(it, StandardCharsets.UTF_8.name()))
        } ?: let {
            dismissSafely()
            return
        }
        // The web view is added to the layout's flWeb frame only after its load has started.
        view.findViewById<FrameLayout>(R.id.flWeb).addView(webView)
        webView?.let { web ->
            web.setOnScrollChangeListener(ProductDetailScrollListener(this, web))
        }
        binding!!.ivClose.setOnClickListener {
            dismissSafely()
        }
        binding!!.ivTabClose.setOnClickListener {
            dismissSafely()
        }
        // If the dialog is not a BottomSheetDialog, setup stops here, so there is no custom
        // behavior, bottom bar or peek height.
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.run {
            setBackgroundColor(ThemeColors.backgroundColor(requireContext()))
            val layoutParams = layoutParams as CoordinatorLayout.LayoutParams
            // Setting the behavior in these params before BottomSheetBehavior.from below means
            // from() reads customBehavior back from them.
            layoutParams.behavior = customBehavior
            setLayoutParams(layoutParams)
        }
        dialog?.findViewById<ViewGroup>(android.R.id.content)?.let { container ->
            val inflate = layoutInflater.inflate(
                R.layout.layout_product_detail_bottom,
                container,
                false
            )
            ViewUtils.adjustForSystemBars(inflate)
            bottomView = inflate
            // Tapping buy runs ViewClickHandler with this dialog and 5, then closes with dismiss()
            // rather than dismissSafely().
            inflate.findViewById<View?>(R.id.tvBuy)?.apply {
                setOnClickListener {
                    ViewClickHandler(this@ProductDetailDialog, 5, null).onClick(it)
                    dismiss()
                }
            }
            // The bar goes into the dialog's outer container, next to the sheet rather than inside
            // it.
            dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.container)?.let {
                it.addView(bottomView)
            }
        }
        bottomSheet?.let {
            val sheetBehavior = BottomSheetBehavior.from(it)
            // Peek height is 80% of the screen, so 2000 px gives 1600 px. The sheet starts
            // collapsed at that height.
            val height = (requireContext().resources.displayMetrics.heightPixels * 0.8).toInt()
            sheetBehavior.run {
                peekHeight = height
                isDraggable = true
                state = BottomSheetBehavior.STATE_COLLAPSED
                addBottomSheetCallback(SheetStateCallback(this@ProductDetailDialog))
            }

        }

    }

    // Gives the name of the bridge module this handler answers to.
    override fun getBridgeName(): String = JsBridgeModule.PRIVINIA_COMMON.moduleName

    override fun handleMessage(message: JsBridgeMessage?) {
        message ?: return
        // Null messages are dropped, and so are messages that arrive when the dialog has no
        // activity. Other messages run as a BridgeActionTask on the UI thread.
        activity?.runOnUiThread(BridgeActionTask(message, 1, this))
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
