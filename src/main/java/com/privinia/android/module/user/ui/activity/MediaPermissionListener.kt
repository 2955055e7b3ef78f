/*
 * Keeps the switchImags toggle on the privacy manager screen in step with the result of a media
 * permission request. A grant checks the toggle and a denial unchecks it.
 */
package com.privinia.android.module.user.ui.activity

import com.privinia.android.module.user.databinding.ActivityPrivacyManagerBinding
import unnamed.PermissionListener
import unnamed.SheetFragment

class MediaPermissionListener(
    val binding: ActivityPrivacyManagerBinding,
    val activity: PrivacyManagerActivity
) : PermissionListener {

    override fun onDenied(permissions: ArrayList<String>, isNeverAsk: Boolean) {
        binding.switchImags.isChecked = false
        if (isNeverAsk) {
            // This runs only for a never-ask denial. It opens a sheet pointing the user to
            // settings and passes in a MediaDeniedOpenSettings built on the same activity.
            SheetFragment.show(
                activity,
                "媒体权限未开启",
                "请前往设置打开媒体权限",
                "取消",
                "去设置",
                null,
                MediaDeniedOpenSettings(activity)
            )
        }
    }

    override fun onGranted(permissions: ArrayList<String>, needAsk: Boolean) {
        binding.switchImags.isChecked = true
    }
}
