/*
 * Shows switches reflecting whether microphone and image access are granted, and attaches click
 * handlers to the rows. refreshPermissionState reads the current grants through
 * ApiConfig.hasPermission and sets both switches. It runs once in initViews and again in
 * onRestart, so the switches are updated after the user returns from system settings. Automatic
 * view-state saving is turned off for the switches, so their checked state always comes from the
 * permission check. When the activity is recreated from saved state, onCreate first makes sure app
 * dependencies are initialised.
 */
package com.privinia.android.module.user.ui.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import com.privinia.ai.android.base.BaseApplication
import com.privinia.android.module.user.databinding.ActivityPrivacyManagerBinding
import dagger.hilt.android.AndroidEntryPoint
import com.privinia.ai.android.common.ui.WebViewActivity
import unnamed.ApiConfig
import unnamed.PrivacyItemClickListener
import unnamed.ViewClickListener2
import unnamed.ActionClickListener
import unnamed.ClickDispatcher
import unnamed.ViewClickListener

/**
 * 权限管理页面
 */
@AndroidEntryPoint
class PrivacyManagerActivity : Hilt_PrivacyManagerActivity<ActivityPrivacyManagerBinding>() {

    override fun initData() {


    }

    override fun ActivityPrivacyManagerBinding.initViews() {
        // With saving disabled, Android will not restore an older checked state on top of the
        // value read from the permissions.
        switchVoice.isSaveEnabled = false
        switchImags.isSaveEnabled = false
        // Runs before any listener is attached, so the switches start from the actual grants.
        refreshPermissionState()

        // Each switch passes its clicks to a separate listener object that receives the binding
        // and this activity.
        switchVoice.setOnClickListener(
            PrivacyItemClickListener(
                this,
                3,
                this@PrivacyManagerActivity
            )
        )

        switchImags.setOnClickListener(
            ViewClickListener2(
                this,
                this@PrivacyManagerActivity,
                1
            )
        )

        // The label and its arrow get listeners built with the same arguments, so both respond
        // alike.
        tvDownloadInfo.setOnClickListener(ViewClickListener(this@PrivacyManagerActivity, 5))
        ivRight.setOnClickListener(ViewClickListener(this@PrivacyManagerActivity, 5))

        tvAuthor.setOnClickListener(ActionClickListener(this@PrivacyManagerActivity, 11))

        ivAuthorRight.setOnClickListener(ClickDispatcher(this@PrivacyManagerActivity, 9))
        // The privacy policy link is handled inline by opening the agreement page in
        // WebViewActivity.
        tvPrivacy.setOnClickListener {
            WebViewActivity.start(this@PrivacyManagerActivity, "https://m.app.example/agreement?type=privacyPolicy", "隐私政策")
        }
    }



    /**
     * Public, so it can be called from outside this class as well as from initViews and onRestart.
     */
    fun refreshPermissionState() {
        binding.switchVoice.isChecked = ApiConfig.hasPermission(
            this, Manifest.permission.RECORD_AUDIO
        )

        ApiConfig.hasPermission(
            this, Manifest.permission.RECORD_AUDIO
        )


        // Chosen by the app's target SDK and the running device's version (older devices do not
        // know the fine-grained media permission).
        val media: String = if (applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上使用细粒度媒体权限
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            // Android 12 及以下使用传统存储权限
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        ApiConfig.hasPermission(
            this,
            media
        )
        // For example, an app targeting SDK 33 on an Android 12 device checks
        // READ_EXTERNAL_STORAGE, because both conditions must hold to use READ_MEDIA_IMAGES.
        val storageGranted = ApiConfig.hasPermission(
            this,
            media
        )
        binding.switchImags.isChecked = storageGranted
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being recreated, possibly in a fresh process
        // where the application's dependencies were not set up yet.
        if (savedInstanceState != null) {
            if (!BaseApplication.application.initialized) {
                BaseApplication.application.initDepends()
            }
        }
        // Called only after any needed initDepends, so everything from super.onCreate onward,
        // including Hilt injection, runs with dependencies ready.
        super.onCreate(savedInstanceState)
    }

    override fun onRestart() {
        super.onRestart()
        // Re-reads the grants whenever the activity comes back to the foreground, for example
        // after returning from the permission settings screen.
        refreshPermissionState()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
