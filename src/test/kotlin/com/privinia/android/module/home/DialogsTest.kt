/*
 * Drives the home module's auto-GLM prompts against StubServer with a signed-in user. Before each
 * test, signIn runs the handshake and login, loads chat reports through ChatReportCollector and
 * builds a plain screen; after each test the server is stopped. The tests feed bridge messages
 * into the main activity's web view and toggle the GLM_SWITCH setting and the overlay permission.
 * They then check the GlmTipDialog, the toasts and the status reports the server received. A third
 * test follows the test screen's task out to the accessibility settings and back.
 */
package com.privinia.android.module.home

import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.privinia.ai.android.R
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.common.CommonApplication
import com.privinia.ai.android.stub.StubServer
import com.privinia.android.module.home.ui.dialog.GlmTipDialog
import com.privinia.android.module.home.ui.activity.MainActivity
import com.privinia.android.module.home.ui.activity.TestActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import unnamed.ChatReportCollector
import com.privinia.ai.android.signIn
import com.privinia.ai.android.idleUntil

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val server = StubServer()
    private val mobile = "13800000001"
    private val app get() = BaseApplication.application
    private val component get() = CommonApplication.instance!!.component
    private lateinit var screen: AppCompatActivity

    /** The app's handshake and a password login, as the start and login screens leave them. */
    @Before
    fun signIn() {
        server.signIn(mobile)
        runBlocking { component.homeRepository().getChatReports().collect(ChatReportCollector) }
        screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun stop() = server.stop()

    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        // The toasts use a custom view, so the text is read from its tvContent; this returns null
        // when no toast was shown.
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvContent)?.text?.toString()
    }

    @Test
    fun autoGlmAsksForPermissionsThenReportsCancelAndTimeout() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val question = server.ask(mobile, "帮我查价格")
        // Builds the bridge JSON for one auto_glm command tied to the question that server.ask
        // created; only the command kind changes between calls.
        fun page(command: String) = main.webView.androidBridge.callNative("{\"module\":\"module_chat\",\"action\":\"auto_glm\"," +
            "\"data\":{\"question_id\":$question,\"command\":[{\"content\":\"查价格\",\"plat\":\"淘宝\",\"command\":\"$command\"}]}}")
        // Lists the zhipu_status of every request the server got on update_zhipu_gml, in arrival
        // order.
        fun reports() = server.received("/api/v1/update_zhipu_gml").map { (it["zhipu_status"] as Number).toInt() }
        fun tip() = main.supportFragmentManager.findFragmentByTag("GlmTipDialog") as GlmTipDialog?
        // Switched off: only reported. On without the overlay permission: a search is reported, an order dropped.
        page("ORDER")
        // With the switch off, the ORDER command only produces a report and shows no dialog.
        idleUntil { reports().size == 1 }
        MMKV.defaultMMKV()!!.encode("GLM_SWITCH", true)
        ShadowSettings.setCanDrawOverlays(false)
        // Of these two commands only one report arrives, which brings the total to 2, and neither
        // opens the dialog.
        page("ORDER"); page("SELECT")
        idleUntil { reports().size == 2 }
        assertNull(tip())

        ShadowSettings.setCanDrawOverlays(true)
        page("SELECT")
        shadowOf(Looper.getMainLooper()).idle()
        // With overlays allowed, SELECT opens the tip dialog; clicking its left button adds a
        // third report, and all three carry status 2.
        assertEquals("取消自动查询", tip()!!.binding!!.tvLeft.text)
        tip()!!.binding!!.tvLeft.performClick()
        idleUntil { reports() == listOf(2, 2, 2) }

        // Unanswered for 5 s: the timeout toast and the same report; accepting stops the countdown.
        page("ORDER")
        // Six seconds of looper time let the dialog's countdown run out, which is expected to send
        // a fourth report and show a toast.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        idleUntil { reports().size == 4 }
        assertTrue(toast()!!.startsWith("因未获自动化流程授权"))
        page("ORDER")
        shadowOf(Looper.getMainLooper()).idle()
        // The right button accepts, so another six seconds must not produce a fifth report.
        tip()!!.binding!!.tvRight.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        // A short real-time sleep and another idle give any report sent from another thread time
        // to reach the server before counting.
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, reports().size)
        // The accessibility service that the automation runs in is declared with its settings.
        val service = app.packageManager.queryIntentServices(android.content.Intent("android.accessibilityservice.AccessibilityService"), 128)
        assertTrue(service.any { it.serviceInfo.name.endsWith("GlmService") && it.serviceInfo.metaData?.containsKey("android.accessibilityservice") == true })
    }

    @Test
    fun autoGlmAsksOnTheScreenThatARotationRecreated() {
        MMKV.defaultMMKV()!!.encode("GLM_SWITCH", true)
        ShadowSettings.setCanDrawOverlays(true)
        // recreate() replaces the activity the way a rotation does, and the dialog is expected on
        // the new instance.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get()
        main.webView.androidBridge.callNative("{\"module\":\"module_chat\",\"action\":\"auto_glm\"," +
            "\"data\":{\"question_id\":1,\"command\":[{\"content\":\"查价格\",\"plat\":\"淘宝\",\"command\":\"SELECT\"}]}}")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("GlmTipDialog") is GlmTipDialog)
    }

    @Test
    fun testScreenTaskWaitsForTheGuidesPermissionsAndStartsOnReturn() {
        val screen = Robolectric.buildActivity(TestActivity::class.java).setup()
        val test = screen.get()
        ShadowSettings.setCanDrawOverlays(true)
        // Without an enabled accessibility service, the task is expected to show a toast and open
        // the accessibility settings screen.
        test.binding.tvHome.performClick()
        test.binding.tv1.performClick()
        assertEquals("请先开启相关权限", toast())
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(test).nextStartedActivity.action)
        // Registers the app's GlmService as an enabled accessibility service, as if the user had
        // switched it on in settings.
        Settings.Secure.putString(test.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, test.packageName + "/.GlmService")
        // Returning through restart and resume is expected to start the task, and the dialog's
        // title must contain the order-related text checked below.
        screen.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val tip = test.supportFragmentManager.findFragmentByTag("GlmTipDialog") as GlmTipDialog
        assertTrue(tip.binding!!.tvTitle.text.contains("自动下单"))
    }

}
