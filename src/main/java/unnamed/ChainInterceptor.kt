package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands each request on along the chain unchanged.
 */
class ChainInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
