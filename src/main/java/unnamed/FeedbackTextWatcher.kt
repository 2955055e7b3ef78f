package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.privinia.android.module.user.ui.activity.FeedBackActivity

/**
 * The submit button is enabled only while the feedback text is not empty.
 */
class FeedbackTextWatcher(private val activity: FeedBackActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        activity.binding.tvSubmit.isEnabled = !s.isNullOrEmpty()
    }
}
