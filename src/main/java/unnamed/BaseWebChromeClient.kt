/*
 * An open WebChromeClient with no overrides, for web views to extend.
 */
package unnamed

import android.webkit.WebChromeClient

open class BaseWebChromeClient : WebChromeClient()
