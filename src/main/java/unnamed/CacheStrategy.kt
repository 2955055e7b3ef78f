package unnamed

import okhttp3.Request
import okhttp3.Response

/**
 * Holds a request together with its response.
 */
class CacheStrategy internal constructor(val request: Request, val response: Response) {

  internal object Factory {
    /**
     * Returns true if `response` can be stored to later serve another request.
     */
    @JvmStatic
    fun isCacheable(request: Request, response: Response): Boolean {
      when (response.code) {
        // These codes are cacheable by status alone; the no-store checks below still apply.
        200, 410, 414, 501, 203, 204, 308, 404, 405, 300, 301 -> {
        }
        302, 307 -> {
          // Temporary redirects are only cacheable with explicit freshness or visibility.
          if (response.header("Expires") == null &&
              response.cacheControl.maxAgeSeconds == -1 &&
              !response.cacheControl.isPublic &&
              !response.cacheControl.isPrivate) {
            return false
          }
        }
        else -> return false
      }
      // A response no-store forbids caching whatever the status code.
      if (response.cacheControl.noStore) {
        return false
      }
      // The request's cache control is parsed from its headers once and then reused.
      val cacheControl = request.cacheControl
      // A no-store in the request also forbids caching, even when the response allows it.
      return !cacheControl.noStore
    }
  }
}
