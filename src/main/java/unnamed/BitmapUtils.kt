package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.privinia.ai.android.base.BaseApplication
import java.io.File

object BitmapUtils {
    /** The image at uri, or null when it can't be read or decoded. */
    fun loadBitMap(context: Context, uri: Uri): Bitmap? = try {
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    } catch (e: Exception) {
        null
    }

    /** The name of the file at uri (its path's last segment). */
    fun getFilePath(context: Context, uri: Uri): String? = uri.lastPathSegment?.substringAfterLast('/')

    /** The bitmap written as a JPEG file in the app's cache; the file's path, or null when it can't be written. */
    fun saveToCache(bitmap: Bitmap): String? = try {
        val file = File.createTempFile("img_", ".jpg", BaseApplication.application.cacheDir)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file.path
    } catch (e: Exception) {
        null
    }
}
