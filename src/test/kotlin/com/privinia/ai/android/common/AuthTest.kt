/*
 * Tests the app's handshake against StubServer. auth() should leave a key in CryptoUtil that signs
 * later calls such as the version check, and a request signed with a different key should be
 * refused. A fresh server is started and wired in before each test and stopped after it.
 * awaitValue pumps the main looper until the repository's work posts a result to the LiveData.
 */
package com.privinia.ai.android.common

import android.os.Looper
import androidx.lifecycle.LiveData
import com.privinia.ai.android.common.util.CryptoUtil
import com.privinia.ai.android.common.vms.CommonVM
import com.privinia.ai.android.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.privinia.ai.android.serveTheApp

/** Waits on the main looper until the LiveData holds a value. */
fun <T> LiveData<T>.awaitValue(): T {
    // Up to 400 rounds of idle plus a 25 ms sleep, about ten seconds, before giving up.
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the first non-null value; null counts as not yet posted.
        value?.let { return it }
        Thread.sleep(25)
    }
    throw AssertionError("no value")
}

@RunWith(RobolectricTestRunner::class)
class AuthTest {
    private val server = StubServer()

    @Before
    fun start() {
        server.serveTheApp()
    }

    @After
    fun stop() = server.stop()

    private fun commonVM() = CommonVM(CommonApplication.instance!!.component.commonRepository())

    @Test
    fun handshakeSetsTheAuthKeyThatSignsLaterRequests() {
        val vm = commonVM()
        vm.auth()
        val auth = vm.authResult.awaitValue()
        assertTrue(auth.toString(), auth.isSuccess)
        // The value of a successful auth result is the very key that CryptoUtil keeps.
        assertEquals(auth.value, CryptoUtil.authKey)

        vm.versionCheck()
        assertTrue(vm.versionResult.awaitValue().isSuccess)
    }

    @Test
    fun aRequestSignedWithAWrongKeyIsRefused() {
        val vm = commonVM()
        vm.auth()
        assertTrue(vm.authResult.awaitValue().isSuccess)
        // Replacing the key after a good handshake makes the next signed request mismatch, and the
        // server is expected to refuse it with 40001.
        CryptoUtil.authKey = "0".repeat(32)
        vm.versionCheck()
        val version = vm.versionResult.awaitValue()
        assertFalse(version.isSuccess)
        assertEquals(40001, version.error_code)
    }

}
