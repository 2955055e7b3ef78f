/*
 * Declares a type that exposes the CoroutineContext it runs in.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface CoroutineContextHolder {
    val coroutineContext: CoroutineContext
}
