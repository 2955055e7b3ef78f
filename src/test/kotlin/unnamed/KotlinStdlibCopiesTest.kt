/*
 * Compares array, iterator, sequence, comparator and file-copy helpers with the Kotlin standard
 * library calls that should give the same results. Each assertion runs the stdlib call and the
 * helper on the same input. In the out-of-range case only the exception classes are compared.
 */
package unnamed

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.file.Files
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.readText
import kotlin.io.path.writeText

class KotlinStdlibCopiesTest {

    @Test
    fun arrayHelpersGiveTheStdlibResults() {
        val array = arrayOf<Any?>("a", null, "b")
        assertEquals(array.asList(), asList(array))
        assertEquals(array.toList(), toList(array))
        assertEquals(listOf("x"), toList(arrayOf("x")))
        assertEquals(array.filterNotNull(), filterNotNull(array))
        // null counts as an element, so contains finds it.
        assertTrue(contains(null, array) && contains("b", array) && !contains("c", array))
        assertEquals(3, sizeOrDefault(listOf(1, 2, 3), 9))
        // An Iterable backed by a sequence is not a Collection, so its size is unknown and the
        // default 9 comes back.
        assertEquals(9, sizeOrDefault(sequenceOf(1).asIterable(), 9))
        val bytes = byteArrayOf(1, 2, 3, 4)
        assertArrayEquals(bytes.copyOfRange(1, 3), copyOfRange(1, 3, bytes))
        // Range end 5 is past the end of the 4-byte array. Both calls must fail with the same
        // exception class.
        assertEquals(
            runCatching { bytes.copyOfRange(1, 5) }.exceptionOrNull()?.javaClass,
            runCatching { copyOfRange(1, 5, bytes) }.exceptionOrNull()?.javaClass
        )
        assertEquals("010a", joinToString(byteArrayOf(1, 10)) { "%02x".format(it) })
        assertEquals('z', single(charArrayOf('z')))
        val target = arrayOfNulls<Any?>(5)
        // Copies all three elements into the five-slot target starting at index 1, leaving slots 0
        // and 4 null.
        copyObjectsInto(array, target, 1)
        assertEquals(listOf(null, "a", null, "b", null), target.toList())
    }

    @Test
    fun iteratorSequenceAndComparatorGiveTheStdlibResults() {
        assertEquals("abc".toList(), CharArrayIterator("abc".toCharArray()).asSequence().toList())
        val numbers = (1..9).asSequence()
        // LimitedSequence with 2, followed by drop(3), yields the same items as drop(5) on the
        // original.
        assertEquals(numbers.drop(5).toList(), LimitedSequence(numbers, 2).drop(3).toList())
        val words = listOf("b", "c", "a")
        @Suppress("UNCHECKED_CAST")
        val natural = NaturalOrderComparator as Comparator<String>
        assertEquals(words.sorted(), words.sortedWith(natural))
        // reversed works on it as on any other Comparator.
        assertEquals(words.sortedDescending(), words.sortedWith(natural.reversed()))
    }

    @OptIn(ExperimentalPathApi::class)
    @Test
    fun defaultCopyActionCopiesFilesAndLeavesDirectories() {
        val dir = Files.createTempDirectory("copy")
        val source = dir.resolve("a.txt").apply { writeText("hi") }
        // copyToIgnoringExistingDirectory is an extension declared inside DefaultCopyAction, so it
        // can only be called within this scope.
        with(DefaultCopyAction) {
            source.copyToIgnoringExistingDirectory(dir.resolve("b.txt"), false)
            // Copying a directory onto a directory that already exists must not throw.
            dir.copyToIgnoringExistingDirectory(Files.createTempDirectory("other"), false)
        }
        assertEquals("hi", dir.resolve("b.txt").readText())
        // The result is a regular copy of the file, not a link to it.
        assertFalse(Files.isSymbolicLink(dir.resolve("b.txt")))
    }
}
