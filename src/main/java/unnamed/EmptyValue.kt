/*
 * Holds one nullable value; toString shows it as Empty[value].
 */
package unnamed

class EmptyValue(
    @JvmField val value: Any?
    ) {
    override fun toString(): String = "Empty[$value]"
}
