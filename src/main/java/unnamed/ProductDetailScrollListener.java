/*
 * Scroll listener for a product detail dialog's web view. It switches the dialog's bottom-sheet
 * interception and its header controls according to how far the web view has scrolled vertically.
 * Each event reads scrollY from the stored web view rather than from the event's arguments.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privinia.ai.android.common.module.webview.BaseWebView;
import com.privinia.android.module.home.databinding.DialogProductDetailBinding;
import com.privinia.android.module.home.ui.dialog.ProductDetailDialog;
import com.privinia.android.module.home.ui.view.CustomBottomSheetBehavior;

public final class ProductDetailScrollListener implements View.OnScrollChangeListener {
    public final ProductDetailDialog dialog;
    public final BaseWebView webView;

    public ProductDetailScrollListener(ProductDetailDialog dialog, BaseWebView webView) {
        this.dialog = dialog;
        this.webView = webView;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ProductDetailDialog dialog = this.dialog;
        View webView = this.webView;
        // Passes true to setCanIntercept whenever the web view is scrolled away from the top, and
        // false when scrollY is exactly 0.
        dialog.getCustomBehavior().setCanIntercept(webView.getScrollY() != 0);
        // Past 50px of scrolling the tab bar is shown and the close button hidden.
        if (webView.getScrollY() > 50) {
            // The threshold is strict: at scrollY 51 flTab is shown and ivClose hidden, while at
            // 50 the else branch does the reverse.
            FrameLayout flTab = ((DialogProductDetailBinding) dialog.binding).flTab;
            ViewUtils.show(flTab);
            ImageView ivClose = ((DialogProductDetailBinding) dialog.binding).ivClose;
            ViewUtils.hide(ivClose);
        } else {
            FrameLayout flTab = ((DialogProductDetailBinding) dialog.binding).flTab;
            ViewUtils.hide(flTab);
            ImageView ivClose = ((DialogProductDetailBinding) dialog.binding).ivClose;
            ViewUtils.show(ivClose);
        }
    }
}
