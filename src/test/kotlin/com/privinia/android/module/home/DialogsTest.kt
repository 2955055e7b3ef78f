package com.privinia.android.module.home

import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.privinia.ai.android.R
import com.privinia.ai.android.common.CommonApplication
import com.privinia.ai.android.common.ui.WebViewActivity
import com.privinia.android.module.home.core.jsbridge.model.GLMData
import com.privinia.android.module.home.model.SearchData
import com.privinia.android.module.home.module.glm.GlmCore
import com.privinia.android.module.home.ui.dialog.GlmTipDialog
import com.privinia.android.module.home.ui.dialog.SearchsDialog
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun toast(): String? {
        idle()
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvContent)?.text?.toString()
    }

    @Test
    fun searchResultOpensInWebViewActivity() {
        SearchsDialog().apply {
            searchList = listOf(SearchData(title = "结果", url = "https://example.org/a"))
            showSafely(screen.supportFragmentManager, "SearchsDialog")
        }
        idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("SearchsDialog") as SearchsDialog
        val rv = dialog.binding!!.rvSearch
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://example.org/a", started.getStringExtra("url"))
    }

    @Test
    fun autoGlmAsksForPermissionsThenShowsTheTip() {
        val core = GlmCore(WeakReference(screen), CommonApplication.instance!!.component.homeRepository())
        ShadowSettings.setCanDrawOverlays(false)
        core.startGlm(GLMData("查价格", "淘宝", "SELECT"), 1) {}
        assertEquals("请先开启相关权限", toast())
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen).nextStartedActivity.action)
        assertNull(screen.supportFragmentManager.findFragmentByTag("GlmTipDialog"))

        ShadowSettings.setCanDrawOverlays(true)
        core.startGlm(GLMData("查价格", "淘宝", "SELECT"), 1) {}
        idle()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("GlmTipDialog") as GlmTipDialog)
    }
}
