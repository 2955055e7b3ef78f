/*
 * Map that adds forcePut, returns values as a Set, and offers an inverse view.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public interface BiMap<K, V> extends Map<K, V> {
    V forcePut(K key, V value);

    @Override
    Set<V> values();

    BiMap<V, K> inverse();
}
