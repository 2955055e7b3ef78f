/*
 * Checks how TNCConfigHandler takes a server config JSON, stores it in the "ttnet_tnc_config"
 * shared preferences and hands its parts to the URL dispatcher, the request delay manager and the
 * compression settings. setUp installs an ITTNetDepend that returns the Robolectric application
 * context. A handler built with true stores and applies a config. One built with false returns
 * false from handleConfigChanged and instead replays what the other handler stored, or a default
 * config when nothing is stored.
 */
package com.bytedance.ttnet.tnc

import android.app.Application
import android.content.Context
import com.bytedance.frameworks.baselib.network.http.cronet.TTAppStateManager.AppStartState
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher
import com.bytedance.retrofit2.mime.TTRequestCompressManager
import com.bytedance.ttnet.ITTNetDepend
import com.bytedance.ttnet.TTNetInit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.RequestDelayManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TNCConfigHandlerTest {
    private lateinit var context: Context

    /**
     * The config includes entries that must be dropped: an empty host key, a delay entry with
     * state 9, and an empty equal_path.
     */
    private val config = JSONObject(
        """{"tnc_config": {"probe_enable": 0, "req_to_cnt": 7, "http_code_black": "500,502",
              "host_replace_map": {"a.example": "b.example", "": "x"}},
            "tt_req_delay_config": [{"state": -1, "wl": ["/feed"], "delay_time_ms": 300},
                                    {"state": 9, "wl": ["/skip"]}],
            "tt_compress": {"enabled": 1, "type": 1, "br_level": 20, "equal_path": ["/upload", ""]}}"""
    )

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        TTNetInit.setTTNetDepend(object : ITTNetDepend {
            override fun getContext() = this@TNCConfigHandlerTest.context
        })
    }

    @Test
    fun configIsStoredAndApplied() {
        val handler = TNCConfigHandler(context, true)
        assertTrue(handler.handleConfigChanged(config, TNCDefaults.ConfigSource.TTSERVER, "etag-1", 60))

        assertEquals(config.toString(), context.getSharedPreferences("ttnet_tnc_config", 0).getString("tnc_config_str", null))
        assertEquals("etag-1", context.getSharedPreferences("ttnet_tnc_config", 0).getString("ttnet_tnc_etag", null))
        assertFalse(handler.config.probeEnable)
        assertEquals(7, handler.config.reqToCnt)
        assertEquals("500,502", handler.config.httpCodeBlack)
        // The empty-key entry is absent, so only a.example is mapped.
        assertEquals(mapOf("a.example" to "b.example"), URLDispatcher.inst().hostReplaceMap.toMap())

        val delays = RequestDelayManager.getInstance(context)
        // The state -1 entry is expected under NormalStart, and the state-9 entry is not kept, so
        // the map has exactly one entry.
        assertEquals(listOf("/feed"), delays.delayConfigMap[AppStartState.NormalStart]!!.whiteList)
        assertEquals(300, delays.currentConfig.delayTimeMs)
        assertEquals(1, delays.delayConfigMap.size)

        assertTrue(TTRequestCompressManager.sRequestCompressEnabled)
        assertEquals(TTRequestCompressManager.CompressType.GZIP, TTRequestCompressManager.sCompressType)
        // Per these assertions, type 1 reads back as GZIP and br_level 20 reads back as 4.
        assertEquals(4, TTRequestCompressManager.sBrotliLevel)
        assertEquals(setOf("/upload"), TTRequestCompressManager.sEqualPathSet.toSet())
    }

    @Test
    fun anotherProcessReplaysTheStoredConfig() {
        val other = TNCConfigHandler(context, false)
        // A live config given to the false-flag handler is not applied and returns false.
        assertFalse(other.handleConfigChanged(config, TNCDefaults.ConfigSource.TTSERVER, "etag-2", 60))

        // The true-flag handler writes the config and "etag-2" to preferences; the replay then
        // reports the cache source, not the server.
        TNCConfigHandler(context, true).handleConfigChanged(config, TNCDefaults.ConfigSource.TTSERVER, "etag-2", 60)
        other.loadLocalConfigForOtherProcess(60)
        assertEquals("500,502", other.config.httpCodeBlack)
        assertEquals("etag-2", URLDispatcher.inst().etag)
        assertEquals(TNCDefaults.ConfigSource.TTCACHE.type, URLDispatcher.inst().source)
    }

    @Test
    fun anotherProcessFallsBackToTheDefaultConfig() {
        // Set to true first so the assertion below shows that the fallback turned compression off.
        TTRequestCompressManager.sRequestCompressEnabled = true
        TNCConfigHandler(context, false).loadLocalConfigForOtherProcess(60)
        // With nothing stored, the default config is expected to set chromium_open to 1 and leave
        // no etag.
        assertEquals(1, URLDispatcher.inst().config.getInt("chromium_open"))
        assertNull(URLDispatcher.inst().etag)
        // a config without tt_compress turns compression off
        assertFalse(TTRequestCompressManager.sRequestCompressEnabled)
    }
}
