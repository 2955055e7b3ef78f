/*
 * Watches the product dialog's bottom sheet and dismisses the dialog once the sheet reaches the
 * hidden state.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.privinia.android.module.home.ui.dialog.ProductDetailDialog

/**
 * Closes the product sheet once it is swiped away.
 */
class SheetStateCallback(private val dialog: ProductDetailDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) dialog.dismissSafely()
    }

    /**
     * Slide progress is not used; only state changes matter.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
