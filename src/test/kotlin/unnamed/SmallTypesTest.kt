/*
 * Checks the Base64 codec against java.util.Base64, and checks ApkLibraryLocator's search for a
 * native library across an app's base and split APKs. The APKs are small temporary zip files.
 */
package unnamed

import android.app.Application
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files
import java.util.Base64
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmallTypesTest {

    @Test
    fun base642RoundTrips() {
        // Sizes 0 to 5 cover all three remainders modulo 3 (0, 1 and 2 leftover bytes), so every
        // padding case is encoded and decoded.
        for (size in 0..5) {
            // Many of these values wrap to negative bytes, so signed input is covered too.
            val bytes = ByteArray(size) { (it * 77 - 3).toByte() }
            val text = Base64Codec.encode(bytes)
            assertEquals(Base64.getEncoder().encodeToString(bytes), text)
            assertArrayEquals(bytes, Base64Codec.decode(text))
        }
    }

    @Test
    fun apkLibraryLocatorFindsTheLibraryInTheApks() {
        val dir = Files.createTempDirectory("apks").toFile()
        val base = File(dir, "base.apk").apply { zip("classes.dex") }
        val split = File(dir, "split.apk").apply { zip("lib/x86_64/libfoo.so") }
        val info = ApplicationInfo().apply {
            sourceDir = base.path
            // A missing split path comes first, so the locator has to move past it to the real
            // split.
            splitSourceDirs = arrayOf(File(dir, "missing.apk").path, split.path)
        }
        // Only getApplicationInfo is overridden, and the base context is null.
        val context = object : ContextWrapper(null) {
            override fun getApplicationInfo() = info
        }
        // The library exists only under x86_64, and only in the split APK.
        val found = ApkLibraryLocator.findLibraryInApk(context, arrayOf("arm64-v8a", "x86_64"), "libfoo.so", null)!!
        assertEquals("lib/x86_64/libfoo.so", found.zipEntry.name)
        assertEquals(split.path, found.zipFile.name)
        found.zipFile.close()
        // Without x86_64 among the ABIs, the search returns null.
        assertNull(ApkLibraryLocator.findLibraryInApk(context, arrayOf("arm64-v8a"), "libfoo.so", null))
    }

    /**
     * Writes a zip holding one entry with a single byte.
     */
    private fun File.zip(entry: String) = ZipOutputStream(outputStream()).use {
        it.putNextEntry(ZipEntry(entry))
        it.write(1)
        it.closeEntry()
    }
}
