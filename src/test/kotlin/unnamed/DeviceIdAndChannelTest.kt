/*
 * Checks two device-setup steps under Robolectric. The first is the OAID result handler, which
 * stores a supplied id in MMKV-backed settings and sets OaidState.hasOaid. The second is
 * initChannel, which reads a channel name from the manifest meta-data and maps it to an id. Both
 * act on static state, so each test sets that state up first.
 */
package unnamed

import android.os.Bundle
import com.bun.miitmdid.interfaces.IdSupplier
import com.privinia.ai.android.base.core.DeviceSettings
import com.privinia.ai.android.base.utils.UMengUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceIdAndChannelTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun supplier(oaid: String) = object : IdSupplier {
        override fun isSupported() = true
        override fun isLimited() = false
        override fun getOAID() = oaid
    }

    @Test
    fun aSuccessfulOaidIsStoredAndReadBack() {
        // MMKV must be initialized before DeviceSettings can read or write. hasOaid is reset
        // because it is static and may hold a value from an earlier test.
        MMKV.initialize(app)
        OaidState.hasOaid = false
        // An all-zero id means the user limited tracking: nothing is stored.
        OaidResultHandler().onSupport(supplier("00000000-0000-0000-0000-000000000000"))
        assertFalse(OaidState.hasOaid)
        assertEquals("", DeviceSettings.getOaid())

        // Any other id is stored, and it reads back unchanged.
        OaidResultHandler().onSupport(supplier("5f2e-oaid"))
        assertTrue(OaidState.hasOaid)
        assertEquals("5f2e-oaid", DeviceSettings.getOaid())
    }

    @Test
    fun channelComesFromTheManifestAndMapsToItsId() {
        // Robolectric's package info is mutable, so writing metaData here changes what initChannel
        // reads.
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        info.metaData = Bundle().apply { putString("UMENG_CHANNEL", "xiaomi") }
        UMengUtils.initChannel()
        assertEquals("xiaomi", UMengUtils.channel)
        assertEquals("20", UMengUtils.channelId)

        // A name that the table lacks gets no id.
        info.metaData.putString("UMENG_CHANNEL", "unlisted")
        UMengUtils.initChannel()
        assertEquals("unlisted", UMengUtils.channel)
        assertEquals(null, UMengUtils.channelId)
    }
}
