/*
 * Each entry pairs a link scheme prefix and a display name with a package, which isInstalled looks
 * up.
 */
package com.privinia.ai.android.common.util

import android.content.pm.PackageManager
import com.privinia.ai.android.base.BaseApplication

/** Shopping apps whose links the web pages may open. */
enum class OtherAppEnum(val schemeStart: String, val platform: String, private val packageName: String) {
    JD("openapp.jdmobile://", "京东", "com.jingdong.app.mall"),
    TB("taobao://", "淘宝", "com.taobao.taobao"),
    TM("tmall://", "天猫", "com.tmall.wireless");

    /**
     * Evaluated on every read: the package lookup throws NameNotFoundException when the app is
     * absent, which gives false.
     */
    val isInstalled: Boolean
        get() = try {
            BaseApplication.application.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}
