/*
 * Covers SplashActivity's first-run agreement and its auth against StubServer. Without a stored
 * agreement the splash shows AgreementDialog. Declining finishes without storing a choice, and
 * each link opens its agreement page. Agreeing stores the choice, initialises the app, logs the
 * agreement with the server, authenticates, then loads the voice config and report labels. When
 * auth cannot reach the server, a SheetFragment offers a retry.
 */
package com.privinia.android.module.home

import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.core.AppSettings
import com.privinia.ai.android.common.util.CryptoUtil
import com.privinia.ai.android.stub.StubServer
import com.privinia.android.module.home.ui.activity.SplashActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.text.Spanned
import android.text.style.ClickableSpan
import unnamed.AgreementDialog
import unnamed.ChatReportList
import unnamed.VoiceConfig
import unnamed.SheetFragment
import com.privinia.ai.android.serveTheApp
import com.privinia.ai.android.idleUntil

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = StubServer()

    @Before
    fun start() {
        server.serveTheApp()
        CryptoUtil.authKey = ""
    }

    @After
    fun stop() = server.stop()

    /**
     * The dialog is looked up by tag right after setup(), so it must already be added by then.
     */
    private fun SplashActivity.agreement() = supportFragmentManager.findFragmentByTag("AgreementDialog") as AgreementDialog

    @Test
    fun disagreeFinishes() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.agreement().binding!!.tvDisAgree.performClick()
        assertTrue(splash.isFinishing)
        // Declining stores no choice.
        assertFalse(AppSettings.isAgreeAccepted())
    }

    @Test
    fun agreementLinksOpenTheAgreementPages() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val text = splash.agreement().binding!!.tvContent
        val links = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        // Clicking each span in order starts a page whose Uri carries the agreement type as its
        // type query parameter.
        assertEquals(listOf("userAgreement", "privacyPolicy"), links.map {
            it.onClick(text)
            shadowOf(splash).nextStartedActivity.data!!.getQueryParameter("type")
        })
    }

    @Test
    fun agreeStoresTheChoiceLogsPrivacyInitsAndAuths() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.agreement().binding!!.tvAgree.performClick()
        assertTrue(AppSettings.isAgreeAccepted())
        assertTrue(BaseApplication.application.initialized)
        // Waits for both the server's record of the privacy log and a stored auth key.
        idleUntil { server.received("/api/v1/privacy_protocol_agree_log").isNotEmpty() && CryptoUtil.authKey.isNotEmpty() }
        // After auth: the voice token and the chat report labels.
        idleUntil { VoiceConfig.kzzsn.isNotEmpty() && ChatReportList.report != null }
        // The voice app id comes from the config the server serves.
        assertEquals("stand-in-voice-app", VoiceConfig.kzzsn)
    }

    @Test
    fun refusedAuthShowsExitRetryAndRetryAuthsAgain() {
        // The agreement is already stored, so the splash goes straight to auth.
        MMKV.defaultMMKV()!!.encode(AppSettings.KEYS.AGREE_ACCEPT.name, true)
        // Saves the server URL, then points the app at port 1 on localhost, where nothing answers,
        // so auth fails.
        val serverUrl = System.getProperty("api.server")
        System.setProperty("api.server", "http://127.0.0.1:1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { splash.supportFragmentManager.findFragmentByTag("SheetFragment") != null }
        assertTrue(CryptoUtil.authKey.isEmpty())
        // Restored before the retry so the second attempt reaches the server.
        System.setProperty("api.server", serverUrl)
        (splash.supportFragmentManager.findFragmentByTag("SheetFragment") as SheetFragment).binding!!.tvRight.performClick()
        // The sheet's right button retries auth, which now stores a key.
        idleUntil { CryptoUtil.authKey.isNotEmpty() }
    }
}
