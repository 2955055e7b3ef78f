package com.privinia.android.module.home

import android.content.pm.Signature
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.privinia.ai.android.R
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.core.AppSettings
import com.privinia.ai.android.common.CommonApplication
import com.privinia.ai.android.common.ui.WebViewActivity
import com.privinia.ai.android.common.util.CryptoUtil
import com.privinia.ai.android.common.vms.AuthResultCollector
import com.privinia.ai.android.common.vms.CommonVM
import com.privinia.ai.android.stub.StubServer
import com.privinia.android.module.home.core.jsbridge.model.GLMData
import com.privinia.android.module.home.model.SearchData
import com.privinia.android.module.home.module.glm.GlmCore
import com.privinia.android.module.home.ui.dialog.GlmTipDialog
import com.privinia.android.module.home.ui.dialog.SearchsDialog
import com.privinia.android.module.user.UserManager
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.first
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
        System.setProperty("api.server", "http://127.0.0.1:" + server.start(0))
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature(StubServer.APP_CERT))
        MMKV.defaultMMKV()!!.encode(AppSettings.KEYS.AGREE_ACCEPT.name, true)
        if (!app.initialized) app.initDepends()
        server.addUser(mobile, "secret1")
        runBlocking {
            component.commonRepository().apiAuth().collect(AuthResultCollector(CommonVM(component.commonRepository())))
            UserManager.setUserInfo(component.userRepository().userLogin(mobile, "secret1", "", null).first().value)
            component.homeRepository().getChatReports().collect(ChatReportCollector)
        }
        assertTrue(CryptoUtil.authKey.isNotEmpty() && UserManager.hasSession())
        screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun stop() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvContent)?.text?.toString()
    }

    private fun RecyclerView.row(position: Int) = run {
        measure(0, 0); layout(0, 0, 1000, 2000)
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun searchResultOpensInWebViewActivity() {
        SearchsDialog().apply {
            searchList = listOf(SearchData(title = "结果", url = "https://example.org/a"))
            showSafely(screen.supportFragmentManager, "SearchsDialog")
        }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("SearchsDialog") as SearchsDialog
        dialog.binding!!.rvSearch.row(0).performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://example.org/a", started.getStringExtra("url"))
    }

    @Test
    fun autoGlmAsksForPermissionsThenReportsCancelAndTimeout() {
        val core = GlmCore(WeakReference(screen), component.homeRepository())
        val question = server.ask(mobile, "帮我查价格")
        ShadowSettings.setCanDrawOverlays(false)
        core.startGlm(GLMData("查价格", "淘宝", "SELECT"), question) {}
        assertEquals("请先开启相关权限", toast())
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).nextStartedActivity.action)
        assertNull(screen.supportFragmentManager.findFragmentByTag("GlmTipDialog"))

        ShadowSettings.setCanDrawOverlays(true)
        core.startGlm(GLMData("查价格", "淘宝", "SELECT"), question) {}
        shadowOf(Looper.getMainLooper()).idle()
        val tip = screen.supportFragmentManager.findFragmentByTag("GlmTipDialog") as GlmTipDialog
        tip.binding!!.tvLeft.performClick()
        idleUntil { server.received("/api/v1/update_zhipu_gml").size == 1 }
        assertEquals(2, (server.received("/api/v1/update_zhipu_gml")[0]["zhipu_status"] as Number).toInt())

        // Unanswered for 5 s: the timeout toast and the same report; accepting stops the countdown.
        core.startGlm(GLMData("下单", "淘宝", "ORDER"), question) {}
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        idleUntil { server.received("/api/v1/update_zhipu_gml").size == 2 }
        assertTrue(toast()!!.startsWith("因未获自动化流程授权"))
        core.startGlm(GLMData("下单", "淘宝", "ORDER"), question) {}
        shadowOf(Looper.getMainLooper()).idle()
        (screen.supportFragmentManager.findFragmentByTag("GlmTipDialog") as GlmTipDialog).binding!!.tvRight.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, server.received("/api/v1/update_zhipu_gml").size)
        // The accessibility service that the automation runs in is declared with its settings.
        val service = app.packageManager.queryIntentServices(android.content.Intent("android.accessibilityservice.AccessibilityService"), 128)
        assertTrue(service.any { it.serviceInfo.name.endsWith("GlmService") && it.serviceInfo.metaData?.containsKey("android.accessibilityservice") == true })
    }
}
