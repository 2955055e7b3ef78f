/*
 * A callback that first runs the core's dismiss callback, if any, then brings this app's own
 * launch activity forward. Any failure while starting that activity is swallowed.
 */
package com.privinia.android.module.home.module.glm

import androidx.appcompat.app.AppCompatActivity

class AddFloatingViewCallback(
    private val core: GlmCore,
    private val activity: AppCompatActivity,
) : () -> Unit {

    override fun invoke() {
        core.dismissCallback?.invoke()
        with(activity) {
            try {
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                startActivity(launchIntent)
            } catch (_: Throwable) {
            }
        }
    }
}
