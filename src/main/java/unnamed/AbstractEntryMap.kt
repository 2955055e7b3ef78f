/*
 * Adapts AbstractMap so subclasses supply entries, keys and size through three abstract methods;
 * each property read calls its method again, so nothing is cached.
 */
package unnamed

import java.util.AbstractMap

abstract class AbstractEntryMap<K, V> : AbstractMap<K, V>() {

    final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = createEntrySet()

    @Suppress("UNCHECKED_CAST")
    final override val keys: MutableSet<K>
        get() = createKeySet() as MutableSet<K>

    final override val size: Int
        get() = computeSize()

    abstract fun createEntrySet(): MutableSet<MutableMap.MutableEntry<K, V>>

    abstract fun createKeySet(): MutableSet<Any?>

    abstract fun computeSize(): Int

}
