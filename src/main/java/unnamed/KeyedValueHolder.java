/*
 * KeyedAbstractValue that also carries a fixed key set at construction.
 */
package unnamed;

public abstract class KeyedValueHolder<K, T> extends KeyedAbstractValue<T> {


    public final K key;


    public KeyedValueHolder(K key) {
        this.key = key;
    }
}
