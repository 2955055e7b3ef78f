/*
 * Adds a setter that is a result callback and (T, V) function.
 */
package unnamed

interface MutableProperty<T, V>: ReadableProperty<T, V>, MutablePropertyMarker {
    val setter: Setter<T, V>

    interface Setter<T, V>: ResultCallback<V>, (T, V) -> Unit {

    }
}
