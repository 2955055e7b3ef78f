/*
 * Runs the guide, welcome and permission-guide screens on their own, as ARouter starts them after
 * the splash. Before each test the app's dependencies are initialised and ARouter is pointed at
 * this test's Application, since routes navigated without a context start from it. The guide and
 * welcome screens each record in MMKV that they were shown and route on from a button. The
 * permission guide asks for each missing permission in turn and checks again when it returns to
 * the foreground.
 */
package com.privinia.android.module.home

import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.privinia.ai.android.base.BaseApplication
import com.privinia.android.module.home.ui.activity.GuideActivity
import com.privinia.android.module.home.ui.activity.PermissionGuideActivity
import com.privinia.android.module.home.ui.activity.WelComeActivity
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The guide, permission guide and welcome screens (started as ARouter starts them). */
@RunWith(RobolectricTestRunner::class)
class StartScreensTest {
    private val kv get() = MMKV.defaultMMKV()!!

    /** These screens come after the splash, which has initialised the app (ARouter among it). */
    @Before
    fun init() {
        BaseApplication.application.initDepends()
        // Without this, ARouter would start routes from an earlier test's Application.
        routeFromThisApp()
    }

    @Test
    fun guideShowsFourPagesAndItsStartButtonRoutesOn() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        // Opening the guide stores SHOW_GUIDE as false; the default of true makes a missing key
        // fail.
        assertFalse(kv.decodeBool("SHOW_GUIDE", true))
        // The loop shows the four pages in turn, each with its dot, and wraps to the first
        val banner = guide.binding.autoBanner
        // Takes five samples 3 s of looper time apart, each pairing the page shown, (currentItem -
        // 1 + 4) % 4, with the indicator's dot. The expected pairs run from (0,0) to (3,3) and
        // wrap to (0,0).
        val shown = (0..4).map {
            if (it > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            (banner.currentItem - 1 + 4) % 4 to guide.binding.indicator.selected
        }
        assertEquals((0..4).map { it % 4 to it % 4 }, shown)

        // With a session stored, the start button leads to the welcome screen.
        saveSession()
        guide.binding.ivBtn.performClick()
        assertEquals(WelComeActivity::class.java.name, startedBy(guide).component!!.className)
        assertTrue(guide.isFinishing)

        val other = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        // The back arrow closes the guide without starting anything.
        other.binding.ivBack.performClick()
        assertTrue(other.isFinishing)
        assertNull(shadowOf(other).nextStartedActivity)
    }

    @Test
    fun welcomeRepeatsUntilOneTapLeadsToMain() {
        val welcome = Robolectric.buildActivity(WelComeActivity::class.java).setup().get()
        assertFalse(kv.decodeBool("SHOW_WELCOME", true))
        // Resolved before the tap, so the route to main exists.
        val main = destination("/home/main").name
        // After 5 s of looper time the avatar still plays and nothing has started: only a tap
        // moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(welcome.binding.pagAvatar.isPlaying)
        assertNull(shadowOf(welcome).nextStartedActivity)
        welcome.binding.tvStart.performClick()
        assertFalse(welcome.binding.pagAvatar.isPlaying)
        assertEquals(main, startedBy(welcome).component!!.className)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun permissionGuideAsksForEachMissingPermissionInTurn() {
        // Without overlay permission the first step shown is the overlay one, and its button opens
        // the overlay settings.
        ShadowSettings.setCanDrawOverlays(false)
        val controller = Robolectric.buildActivity(PermissionGuideActivity::class.java).setup()
        val guide = controller.get()
        // True when exactly one view under fm shows the text.
        fun shows(text: String) = ArrayList<View>().also { guide.binding.fm.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.size == 1
        assertTrue(shows("悬浮窗"))
        guide.binding.tvOpen.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(guide).nextStartedActivity.action)

        ShadowSettings.setCanDrawOverlays(true)
        // Cycling the activity through stop and restart makes it check again; with overlays
        // allowed, the accessibility step comes next.
        controller.stop().restart().start().resume()
        assertTrue(shows("无障碍"))
        guide.binding.tvOpen.performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(guide).nextStartedActivity.action)

        // With a service listed as enabled, the button finishes the guide.
        Settings.Secure.putString(guide.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(guide, "Service").flattenToString())
        guide.binding.tvOpen.performClick()
        assertTrue(guide.isFinishing)
    }
}
