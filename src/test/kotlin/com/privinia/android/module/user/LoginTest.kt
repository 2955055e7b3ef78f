/*
 * Walks the login flows from launch against StubServer. With no session the splash routes to
 * LoginActivity, which leads on to code, password and one-tap login, captcha checks, forgot
 * password, logout and third-party results. next() takes every screen the app starts from the
 * Application's shadow, checks its class and builds it from the app's own intent. start() resets
 * state that lives per JVM, ARouter's context and the stored user, which would otherwise carry
 * over between tests. Waits step the main looper in 25 ms slices with real sleeps between, so
 * network replies can arrive.
 */
package com.privinia.android.module.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.privinia.ai.android.R
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.core.AppSettings
import com.privinia.ai.android.base.services.RouterUserService
import com.privinia.ai.android.common.util.CryptoUtil
import com.privinia.ai.android.stub.StubServer
import com.privinia.android.module.home.ui.activity.SplashActivity
import com.privinia.android.module.home.ui.activity.WelComeActivity
import com.privinia.android.module.user.ui.activity.ForgotPswDetailActivity
import com.privinia.android.module.user.ui.activity.LoginActivity
import com.privinia.android.module.user.ui.activity.LoginDetailActivity
import com.privinia.android.module.user.ui.activity.ThreePartyLoginActivity
import com.privinia.android.module.user.ui.activity.VerifyCodeActivity
import com.privinia.client.android.library.LoadingView
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.privinia.ai.android.base.bean.Rest
import com.privinia.android.module.user.model.GeetestOneLoginResponse
import com.privinia.android.module.user.module.login.GeeTestOneLogin
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.CaptchaDialog
import unnamed.GeeTestOneLoginListener
import unnamed.NetworkErrorText
import com.privinia.ai.android.serveTheApp

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = StubServer()
    /**
     * Read on each use, since the Application changes from test to test.
     */
    private val app get() = BaseApplication.application

    @Before
    fun start() {
        server.serveTheApp()
        CryptoUtil.authKey = ""
        // With the agreement stored and the guide off, the splash goes straight to auth and then,
        // without a session, to login. SHOW_WELCOME stays unset, so a successful login leads to
        // the welcome screen.
        MMKV.defaultMMKV()!!.encode(AppSettings.KEYS.AGREE_ACCEPT.name, true)
        MMKV.defaultMMKV()!!.encode("SHOW_GUIDE", false)
        // One app per test, one ARouter and UserManager per JVM: ARouter starts the routes of
        // navigation() without a context from the app it was first given.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, app)
        // Clears any user left by an earlier test in the same JVM.
        UserManager.setUserInfo(null)
    }

    @After
    fun stop() = server.stop()

    /**
     * Runs 800 rounds of 25 ms looper time and 25 ms real sleep, at least 20 s of wall time,
     * before the AssertionError. Each round advances the looper only 25 ms.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** The activity that the app starts next, started as Android would. */
    private fun <A : Activity> next(type: Class<A>): A {
        var intent: Intent? = null
        // Takes the next start recorded on the Application's shadow, consuming it; the assert then
        // fails if the app started a different screen.
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        // Built from the app's intent, so the screen receives the extras it was sent with.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Reads the text from the custom toast layout's tvContent; null when no toast has been shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(com.privinia.ai.android.R.id.tvContent)?.text?.toString()

    /**
     * Fails after the timeout if the expected text never shows.
     */
    private fun toastBecomes(text: String) = idleUntil { toast() == text }

    /** From the launcher: splash, auth, then the login screen (no session). */
    private fun login(): LoginActivity {
        // The splash controller is not kept; only the activity it starts matters.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return next(LoginActivity::class.java)
    }

    private fun detail(tick: Boolean = true, open: LoginActivity.() -> Unit): LoginDetailActivity {
        val login = login()
        // Ticks the agreement first unless tick is false; open then picks the login method on the
        // login screen.
        if (tick) login.binding.agreement.agree()
        login.open()
        return next(LoginDetailActivity::class.java)
    }

    /**
     * Writes one character into each cell, so the code must not be longer than the view's list of
     * cells.
     */
    private fun VerifyCodeActivity.type(code: String) =
        code.forEachIndexed { i, c -> binding.verifyCodeView.editTextList[i].setText(c.toString()) }

    @Test
    fun codeLoginChecksThePhoneAndTheCodeAndStoresTheSession() {
        val detail = detail { binding.tvAccountLogin.performClick() }
        val code = detail.codeBinding!!
        // Seven digits leave the login button disabled, yet performClick still runs its listener,
        // which reports the bad phone format.
        code.etPhone.setText("1380000")
        assertFalse(code.tvLogin.isEnabled)
        code.tvLogin.performClick()
        toastBecomes("手机号格式不正确")

        code.etPhone.setText("13800000000")
        // Eleven digits enable it.
        assertTrue(code.tvLogin.isEnabled)
        code.tvLogin.performClick()
        val verify = next(VerifyCodeActivity::class.java)
        assertEquals("13800000000", verify.binding.phoneView.text.toString())
        // Retry stays disabled right after a code is sent.
        assertFalse(verify.binding.retryView.isEnabled)
        // The code the server sent, read from its record.
        val sent = server.lastSmsCode("13800000000")!!

        // Picks a code sure to differ from the one sent: 111111 when the sent code is 000000, else
        // 000000.
        verify.type(if (sent == "000000") "111111" else "000000")
        toastBecomes("验证码错误")
        // A wrong code clears every cell and stores no session.
        assertEquals("", verify.binding.verifyCodeView.verifyCode)
        assertFalse(UserManager.hasSession())

        verify.type(sent)
        // The right code finishes the verify screen, stores the session and starts the welcome
        // screen.
        idleUntil { verify.isFinishing }
        assertTrue(UserManager.hasSession())
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(WelComeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val service = ARouter.getInstance().build("/user/service").navigation() as RouterUserService
        // The token and user id come from the session the server issued, whose tokens begin with
        // s1-.
        assertTrue(service.getToken().startsWith("s1-"))
        assertNotEquals("", service.getUserId())
    }

    @Test
    fun aSecondCodeWithinAMinuteNeedsTheTextCaptchaAndIsSentWithIt() {
        val detail = detail { binding.tvAccountLogin.performClick() }
        detail.codeBinding!!.etPhone.setText("13800000000")
        detail.codeBinding!!.tvLogin.performClick()
        next(VerifyCodeActivity::class.java)
        val first = server.lastSmsCode("13800000000")

        // Asking again from the same screen brings up the captcha dialog. The wait covers the
        // dialog, the server's captcha text and the loaded image.
        detail.codeBinding!!.tvLogin.performClick()
        var dialog: CaptchaDialog? = null
        idleUntil {
            dialog = detail.supportFragmentManager.findFragmentByTag("PictureCaptchaDialog") as CaptchaDialog?
            dialog != null && server.lastCaptcha() != null && dialog!!.binding!!.captchaImage.drawable != null
        }
        // Entering the server's captcha sends a new code, which differs from the first.
        dialog!!.binding!!.captchaInput.setText(server.lastCaptcha())
        dialog!!.binding!!.okView.performClick()
        next(VerifyCodeActivity::class.java)
        assertNotEquals(first, server.lastSmsCode("13800000000"))
    }

    @Test
    fun passwordLoginShowsTheServersErrorThenNeedsTheCaptcha() {
        // The account used for password login.
        server.addUser("13900000000", "secret-1")
        // The first entry of rvLogin opens password login.
        val detail = detail { binding.rvLogin.getChildAt(0).performClick() }
        val psw = detail.pswBinding!!
        psw.etPhone.setText("13900000000")
        psw.etPsw.setText("wrong")
        psw.tvLogin.performClick()
        // A wrong password shows the server's error message and stores no session.
        toastBecomes("账号或密码错误")
        assertFalse(UserManager.hasSession())

        psw.etPsw.setText("secret-1")
        // After a failure even the right password needs the captcha, and solving it logs in and
        // finishes the detail screen.
        psw.tvLogin.performClick()
        var dialog: CaptchaDialog? = null
        idleUntil {
            dialog = detail.supportFragmentManager.findFragmentByTag("PictureCaptchaDialog") as CaptchaDialog?
            dialog != null && server.lastCaptcha() != null
        }
        dialog!!.binding!!.captchaInput.setText(server.lastCaptcha())
        dialog!!.binding!!.okView.performClick()
        idleUntil { detail.isFinishing }
        assertTrue(UserManager.hasSession())
    }

    @Test
    fun oneLoginNeedsTheAgreementThenGeeTestWhichCannotVerify() {
        val login = login()
        // tvZDM needs the agreement ticked first.
        login.binding.tvZDM.performClick()
        toastBecomes("请先阅读并同意用户协议和隐私政策")

        login.binding.agreement.agree()
        login.binding.tvZDM.performClick()
        // GeeTest's stand-in cannot verify anyone: the one-login is not sent again.
        toastBecomes(NetworkErrorText.getNetworkErrorText())
        assertFalse(UserManager.hasSession())

        // A privacy link of the auth page opens its page under the link's label.
        runBlocking {
            // The listener is built directly, with a continuation and a GeeTestOneLogin that holds
            // the login screen weakly. Resuming the continuation right after the click lets
            // runBlocking return.
            suspendCancellableCoroutine<Rest<GeetestOneLoginResponse>> { cont ->
                GeeTestOneLoginListener(cont, GeeTestOneLogin(WeakReference(login))).onPrivacyClick("用户使用协议", "https://m.company.example/agreement")
                cont.resume(Rest.fail(error_msg = ""))
            }
        }
        // The page opens with the link's label as its web_title.
        assertEquals("用户使用协议", shadowOf(app).nextStartedActivity.getStringExtra("web_title"))
    }

    @Test
    fun forgotPasswordScreensAndLogoutBackToLogin() {
        val detail = detail { binding.rvLogin.getChildAt(0).performClick() }
        detail.pswBinding!!.tvForgotPsw.performClick()
        val web = shadowOf(app).nextStartedActivity
        // The forgot-password link opens a web page on the retrieve-password URL, with app_android
        // as f.
        assertTrue(web.getStringExtra("web_url")!!.startsWith("https://h5.service.example/user/retrievepass?f=app_android&s="))

        // The native forgot screen is reached through its route, with the detail screen as
        // context.
        ARouter.getInstance().build("/user/forgot_psw").navigation(detail)
        val forgot = next(com.privinia.android.module.user.ui.activity.ForgotPswActivity::class.java)
        forgot.binding.etPhone.setText("13800000000")
        // A valid phone enables tvSure, which leads to the reset screen.
        assertTrue(forgot.binding.tvSure.isEnabled)
        forgot.binding.tvSure.performClick()
        val reset = next(ForgotPswDetailActivity::class.java)
        // Each back arrow leaves its screen
        reset.binding.ivBack.performClick()
        assertTrue(reset.isFinishing)
        forgot.binding.ivBack.performClick()
        assertTrue(forgot.isFinishing)

        server.addUser("13900000000", "secret-1")
        detail.pswBinding!!.etPhone.setText("13900000000")
        detail.pswBinding!!.etPsw.setText("secret-1")
        detail.pswBinding!!.tvLogin.performClick()
        // Waits for the password login to store a session before logging out.
        idleUntil { UserManager.hasSession() }
        (ARouter.getInstance().build("/user/service").navigation() as RouterUserService).logout()
        // Logout clears the session, starts LoginActivity with LOGIN_CAN_BACK set and removes the
        // stored user id.
        assertFalse(UserManager.hasSession())
        val login = next(LoginActivity::class.java)
        assertTrue(login.intent.getBooleanExtra("LOGIN_CAN_BACK", false))
        assertNull(MMKV.defaultMMKV()!!.decodeString("privinia_ai_user_id", null))
    }

    @Test
    fun threePartyLoginPassesOnTheRegisterResult() {
        val three = Robolectric.buildActivity(ThreePartyLoginActivity::class.java).setup().get()
        // The loading view is already animating once the layout is set.
        assertTrue(three.findViewById<LoadingView>(R.id.authLoading).loading)   // the layout starts its animation
        val request = Intent(app, LoginActivity::class.java)
        // Started here with request code 83 so that receiveResult can match the request; the
        // result is code 128 with no data.
        three.startActivityForResult(request, 83)
        shadowOf(three).receiveResult(request, 128, null)
        // The screen finishes and passes 128 on as its own result, with isRegister false; the
        // default of true makes a missing extra fail.
        assertTrue(three.isFinishing)
        assertEquals(128, shadowOf(three).resultCode)
        assertFalse(shadowOf(three).resultIntent.getBooleanExtra("isRegister", true))
    }
}
