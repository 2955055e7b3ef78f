package unnamed

/**
 * A marker value told apart by identity; its label is only for printing.
 */
class SemaphoreToken(@JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}
