/*
 * Packages opening the permission settings for PrivacyManagerActivity as a no-argument Function0
 * callback.
 */
package com.privinia.android.module.user.ui.activity

import unnamed.ApiConfig

internal class MicrophoneDeniedOpenSettings(
    private val activity: PrivacyManagerActivity,
) : Function0<Unit> {
    override operator fun invoke() {
        ApiConfig.openPermissionSettings(activity)
    }
}
