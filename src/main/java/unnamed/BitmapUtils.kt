package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object BitmapUtils {
    /** The image at uri, or null when it can't be read or decoded. */
    fun loadBitMap(context: Context, uri: Uri): Bitmap? = try {
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    } catch (e: Exception) {
        null
    }

    /** The name of the file at uri (its path's last segment). */
    fun getFilePath(context: Context, uri: Uri): String? = uri.lastPathSegment?.substringAfterLast('/')
}
