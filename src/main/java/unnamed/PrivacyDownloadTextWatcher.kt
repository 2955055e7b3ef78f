/*
 * Enables the download button on the privacy download screen only while the watched text is
 * non-empty; the other two callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.privinia.android.module.user.databinding.ActivityPrivacyDownloadBinding
import com.privinia.android.module.user.ui.activity.PrivacyDownloadActivity

class PrivacyDownloadTextWatcher(private val activity: PrivacyDownloadActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * A null or empty Editable disables it, so clearing the field disables it again.
     */
    override fun afterTextChanged(s: Editable?) {
        (activity.binding as ActivityPrivacyDownloadBinding).tvDownload.isEnabled = !s.isNullOrEmpty()
    }
}
