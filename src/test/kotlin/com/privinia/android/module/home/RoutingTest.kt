package com.privinia.android.module.home

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.core.AppSettings
import com.privinia.ai.android.stub.StubServer
import com.privinia.android.module.home.ui.activity.GuideActivity
import com.privinia.android.module.home.ui.activity.SplashActivity
import com.privinia.android.module.home.ui.activity.WelComeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CacheUtil
import com.privinia.ai.android.serveTheApp
import com.privinia.ai.android.idleUntil

/** Stand for the login and main screens where their routes are not built here. */
class LoginRoute : Activity()
class MainRoute : Activity()

/** The activity class that ARouter starts for path (a stand-in route where the screen is not built). */
fun destination(path: String): Class<*> {
    val postcard = ARouter.getInstance().build(path)
    try {
        LogisticsCenter.completion(postcard)
    } catch (e: NoRouteFoundException) {
        val target = if (path == "/user/login") LoginRoute::class.java else MainRoute::class.java
        ARouter.getInstance().addRouteGroup { it[path] = RouteMeta.build(RouteType.ACTIVITY, target, path, postcard.group, 0, 0) }
        return target
    }
    return postcard.destination
}

/** The activity that activity started, once it has started one. */
fun startedBy(activity: Activity): Intent {
    var started: Intent? = null
    idleUntil { started = shadowOf(activity).nextStartedActivity; started != null }
    return started!!
}

/**
 * ARouter starts a navigation without a context from the Application it was initialised with:
 * under Robolectric, which makes one per test, the first test's; this test's takes its place.
 */
fun routeFromThisApp() = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
    .apply { isAccessible = true }.set(null, BaseApplication.application)

fun saveSession() = CacheUtil.save("{\"value\":\"s\"}", "privinia_ai_user_sess")

@RunWith(RobolectricTestRunner::class)
class RoutingTest {
    private val server = StubServer()

    @Before
    fun start() {
        server.serveTheApp()
        CacheUtil.save(true, AppSettings.KEYS.AGREE_ACCEPT.name)
    }

    @After
    fun stop() = server.stop()

    private fun routeFromSplash(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val started = startedBy(splash)
        assertTrue(splash.isFinishing)
        return started.component!!.className
    }

    @Test
    fun splashRoutesToGuideThenLoginWithoutASessionElseWelcomeOrMain() {
        assertEquals(GuideActivity::class.java.name, routeFromSplash())
        CacheUtil.save(false, "SHOW_GUIDE")
        assertEquals(destination("/user/login").name, routeFromSplash())
        saveSession()
        assertEquals(WelComeActivity::class.java.name, routeFromSplash())
        CacheUtil.save(false, "SHOW_WELCOME")
        assertEquals(destination("/home/main").name, routeFromSplash())
    }
}
