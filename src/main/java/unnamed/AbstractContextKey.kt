/*
 * Context key for a subtype element E; safeCast narrows elements, and topKey walks nested keys to
 * the root.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class AbstractContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    val safeCast: (CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    val topKey: CoroutineContext.Key<*> =
        if (baseKey is AbstractContextKey<*, *>) baseKey.topKey else baseKey
}
