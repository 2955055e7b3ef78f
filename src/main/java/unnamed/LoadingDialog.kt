/*
 * A BaseDialog whose content is the small loading layout binding.
 */
package unnamed

import com.privinia.ai.android.base.dialog.BaseDialog
import com.privinia.android.ai.base.databinding.BaseDialogLoadingSmallBinding

class LoadingDialog : BaseDialog<BaseDialogLoadingSmallBinding>()
