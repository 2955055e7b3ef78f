package com.privinia.ai.android

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Looper
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.core.AppSettings
import com.privinia.ai.android.common.CommonApplication
import com.privinia.ai.android.common.util.CryptoUtil
import com.privinia.ai.android.common.vms.AuthResultCollector
import com.privinia.ai.android.common.vms.CommonVM
import com.privinia.ai.android.stub.StubServer
import com.privinia.android.module.user.UserManager
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Starts the stand-in server and points the app at it; Robolectric installs no signing
 * certificate, so the app's release one, which the server checks, stands in. */
fun StubServer.serveTheApp() {
    System.setProperty("api.server", "http://127.0.0.1:" + start(0))
    val app = BaseApplication.application
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature(StubServer.APP_CERT))
}

/** The app's handshake and a password login, as the start and login screens leave them. */
fun StubServer.signIn(mobile: String) {
    serveTheApp()
    val app = BaseApplication.application
    MMKV.defaultMMKV()!!.encode(AppSettings.KEYS.AGREE_ACCEPT.name, true)
    if (!app.initialized) app.initDepends()
    addUser(mobile, "secret1")
    runBlocking {
        val common = CommonApplication.instance!!.component.commonRepository()
        common.apiAuth().collect(AuthResultCollector(CommonVM(common)))
        UserManager.setUserInfo(CommonApplication.instance!!.component.userRepository().userLogin(mobile, "secret1", "", null).first().value)
    }
    assertTrue(CryptoUtil.authKey.isNotEmpty() && UserManager.hasSession())
}

/** Runs the main looper until done holds, letting the server's answers come in between. */
fun idleUntil(done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out")
}

/** The platform's answer to the activity's permission request; a denial leaves the request shown again, or not. */
fun Activity.answerPermissions(granted: Boolean, askAgain: Boolean = true) {
    val request = shadowOf(this).nextStartedActivityForResult.intent
    val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
    names.forEach { shadowOf(packageManager).setShouldShowRequestPermissionRationale(it, askAgain) }
    if (granted) shadowOf(application).grantPermissions(*names)
    shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }))
    shadowOf(Looper.getMainLooper()).idle()
}
