package unnamed

import android.Manifest
import android.view.View
import com.privinia.android.module.user.databinding.ActivityPrivacyManagerBinding
import com.privinia.android.module.user.ui.activity.MicrophonePermissionListener
import com.privinia.android.module.user.ui.activity.PrivacyManagerActivity

/**
 * The microphone switch: switched off, it opens the app's settings (a permission is withdrawn
 * there); switched on, it asks for RECORD_AUDIO.
 */
class PrivacyItemClickListener(
    private val binding: ActivityPrivacyManagerBinding,
    private val code: Int,
    private val activity: PrivacyManagerActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!binding.switchVoice.isChecked) {
            ApiConfig.openPermissionSettings(activity)
        } else {
            ApiConfig.permissionsFor(activity).add(Manifest.permission.RECORD_AUDIO)
                .request(MicrophonePermissionListener(binding, activity))
        }
    }
}
