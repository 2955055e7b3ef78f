/*
 * Reflects the result of a microphone permission request on the switchVoice toggle of the privacy
 * manager screen. The toggle is checked on grant and cleared on denial, whatever the result was
 * before.
 */
package com.privinia.android.module.user.ui.activity

import com.privinia.android.module.user.databinding.ActivityPrivacyManagerBinding
import unnamed.PermissionListener
import unnamed.SheetFragment

class MicrophonePermissionListener(
    val binding: ActivityPrivacyManagerBinding,
    val activity: PrivacyManagerActivity
) : PermissionListener {

    override fun onDenied(permissions: ArrayList<String>, isNeverAsk: Boolean) {
        binding.switchVoice.isChecked = false
        // A plain denial only clears the switch. A never-ask denial also shows a settings prompt
        // sheet with MicrophoneDeniedOpenSettings bound to the activity.
        if (isNeverAsk) {
            SheetFragment.show(
                activity,
                "麦克风权限未开启",
                "请前往设置打开麦克风权限",
                "取消",
                "去设置",
                null,
                MicrophoneDeniedOpenSettings(activity)
            )
        }
    }

    override fun onGranted(permissions: ArrayList<String>, needAsk: Boolean) {
        binding.switchVoice.isChecked = true
    }
}
