/*
 * Iterates over a CharArray one char at a time, keeping the read index in a public mutable field.
 */
package unnamed

import java.util.NoSuchElementException

class CharArrayIterator(@JvmField val chars: CharArray) : CharIterator() {

    @JvmField
    var position: Int = 0

    override fun hasNext(): Boolean = position < chars.size

    override fun nextChar(): Char {
        return try {
            chars[position++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Reverses the increment so that a failed read leaves position at chars.size.
            position--
            throw NoSuchElementException(e.message)
        }
    }
}
