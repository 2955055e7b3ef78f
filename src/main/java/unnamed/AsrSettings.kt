/*
 * Gives the directory for speech recordings, and whether voice auth is needed, which is when
 * VoiceAuth.isValid is false.
 */
package unnamed

import android.os.Environment
import com.privinia.ai.android.base.BaseApplication

object AsrSettings {
    /** The speech engine's recordings directory, as SpeechRecognizer sets it. */
    val recordDir: String
        get() {
            val app = BaseApplication.application
            // The external cache is used when storage is mounted and that cache exists; otherwise
            // the internal cache.
            val dir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                app.externalCacheDir ?: app.cacheDir
            } else {
                app.cacheDir
            }
            return dir.path
        }

    fun needsVoiceAuth(): Boolean = !VoiceAuth.isValid()
}
