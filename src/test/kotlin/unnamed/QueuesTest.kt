/*
 * Checks BoundedQueue's first-in first-out order and its capacity limit, and ObjectHashSet's
 * removal of duplicates and its table size. The queue is filled and emptied three times, so its
 * indices have to wrap around its four slots.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class QueuesTest {

    @Test
    fun boundedQueueOffersAndPollsInOrderUpToItsCapacity() {
        val queue = BoundedQueue<Int>(4)
        assertTrue(queue.isEmpty)
        assertNull(queue.poll())
        for (round in 0 until 3) { // wraps around the ring
            for (i in 1..4) assertTrue(queue.offer(round * 10 + i))
            // A fifth offer is refused with false rather than an exception, and leaves the queue
            // unchanged.
            assertFalse("full", queue.offer(99))
            assertEquals(4, queue.size)
            assertEquals(round * 10 + 1, queue.peek())
            for (i in 1..4) assertEquals(round * 10 + i, queue.poll())
            assertNull(queue.poll())
            assertTrue(queue.isEmpty)
        }
    }

    @Test
    fun objectHashSetKeepsOneOfEachAndGrowsAtThreeQuarters() {
        val set = ObjectHashSet<String>()
        for (i in 0 until 12) set.add("k$i")
        // Adding a key that is already present leaves the size at 12.
        set.add("k3")
        assertEquals(12, set.size)
        // With 12 keys the table holds 32 slots. Twelve keys in 16 slots would be three quarters
        // full.
        assertEquals(32, set.table.size)
        // Every key sits directly in the table array, and empty slots are null.
        assertEquals((0 until 12).map { "k$it" }.toSet(), set.table.filterNotNull().toSet())
    }
}
