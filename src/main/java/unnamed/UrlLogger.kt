/*
 * Writes a URL to the debug log under the tag UrlLogger.
 */
package unnamed

import android.util.Log

object UrlLogger {
    @JvmStatic
    fun log(url: String) {
        Log.d("UrlLogger", url)
    }
}
