/*
 * Builds a confirm sheet from plain fields that show sets before display; onViewReady copies them
 * into the binding's views and gives the left and right buttons their click listeners.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.privinia.android.ai.common.databinding.CommonDialogConfirmBinding
import com.privinia.ai.android.base.dialog.BaseDialog

/**
 * A confirm sheet: title, content and two buttons, each closing the sheet and running its action.
 */
class SheetFragment : BaseDialog<CommonDialogConfirmBinding>() {
    var title = ""
    var content = ""
    var closeBtn = ""
    var actionBtn = ""
    /**
     * Nullable, unlike action, so a caller may pass no close action.
     */
    var close: (() -> Unit)? = null
    var action: () -> Unit = {}

    override fun onViewReady(view: View) {
        // Read once into a local; the !! throws if the binding is missing when the view is ready.
        val binding = binding!!
        binding.tvTitle.text = title
        binding.tvDesc.text = content
        binding.tvLeft.text = closeBtn
        binding.tvRight.text = actionBtn
        binding.tvLeft.setOnClickListener(ActionClickListener(this, 0))
        binding.tvRight.setOnClickListener(ViewClickListener(this, 0))
    }

    companion object {
        fun show(activity: FragmentActivity, title: String, content: String, closeBtn: String, actionBtn: String,
                 close: (() -> Unit)?, action: () -> Unit) = SheetFragment().also {
            it.title = title
            it.content = content
            it.closeBtn = closeBtn
            it.actionBtn = actionBtn
            it.close = close
            it.action = action
            // All fields are set before showSafely, because onViewReady reads them only once the
            // view exists.
            it.showSafely(activity.supportFragmentManager, "SheetFragment")
        }
    }
}
