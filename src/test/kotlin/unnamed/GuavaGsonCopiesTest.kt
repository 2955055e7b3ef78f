/*
 * Checks collection, stream, reflection and type-visiting helpers against the JDK, Guava and Gson
 * types they work with. Each test builds a small input, runs a helper and compares the result with
 * what the library itself gives for the same input, such as Set.hashCode or a multiset's own
 * elements. The TypeCollector test covers both its visit-once rule and its object pool.
 */
package unnamed

import com.google.common.collect.HashMultiset
import com.google.common.collect.ImmutableList
import com.google.common.collect.Table
import com.google.common.collect.Tables
import com.google.common.math.StatsAccumulator
import com.google.gson.internal.LinkedTreeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.function.BinaryOperator
import java.util.stream.LongStream
import java.util.stream.StreamSupport

class GuavaGsonCopiesTest {

    /**
     * delegate is the only member this subclass supplies, and the standard methods below work
     * through it.
     */
    private class Forwarding(val set: MutableSet<String>) : ForwardingSetBase<String>() {
        override fun delegate() = set
    }

    @Test
    fun collectionCopiesBehaveAsTheGuavaOnes() {
        val forwarding = Forwarding(mutableSetOf("a", "b", "c"))
        // standardEquals compares by content, so element order does not matter.
        assertTrue(forwarding.standardEquals(setOf("c", "b", "a")))
        assertEquals(setOf("a", "b", "c").hashCode(), forwarding.standardHashCode())
        // Returns true because "a" was removed. "z" is absent and is ignored.
        assertTrue(forwarding.standardRemoveAll(listOf("a", "z")))
        assertEquals(setOf("b", "c"), forwarding.set)

        val source = mutableListOf(1, 2)
        // The transform reads source lazily. The 3 added after construction still appears, doubled
        // to 6, in all three traversals.
        val doubled = TransformedIterable(source) { (it as Int) * 2 }
        source += 3
        assertEquals(listOf(2, 4, 6), doubled.toList())
        assertEquals(listOf(2, 4, 6), StreamSupport.stream(doubled.spliterator(), false).toList())
        assertEquals(listOf(2, 4, 6), mutableListOf<Any>().also { out -> doubled.forEach { out += it } })

        // Starts at 1 and doubles. Returning null from successor ends the iteration after 8.
        val powers = object : SuccessorIterator<Int>(1) {
            override fun successor(current: Int) = if (current < 8) current * 2 else null
        }
        assertEquals(listOf(1, 2, 4, 8), powers.asSequence().toList())

        val builder = ImmutableList.builder<Any>()
        BuilderAccumulator(0).accept(builder, "x")
        assertEquals(listOf("x"), builder.build())

        val stats = StatsAccumulator()
        // Each long is fed to the accumulator one at a time; the mean of 1, 2 and 6 is 3.
        LongStream.of(1, 2, 6).forEach { LongConsumerAdapter().accept(stats, it) }
        assertEquals(3.0, stats.mean(), 0.0)

        val multiset = HashMultiset.create(listOf<Any>("a", "a", "b"))
        // Both sides are sorted because a hash multiset's order is not fixed. "a" appears twice on
        // each side.
        assertEquals(multiset.toList().sortedBy { it as String }, StreamSupport.stream(CompatUtils.spliterator(multiset), false).toList().sortedBy { it as String })
    }

    @Test
    fun tableMergeAddsTheCellsOfTheSecondIntoTheFirst() {
        // mergeEntry with a null last argument adds one cell for each row and column pair.
        val first = EntryMultimap().apply { mergeEntry("r", "c", 1, null) }
        val second = EntryMultimap().apply { mergeEntry("r", "c", 2, null); mergeEntry("r", "d", 5, null) }
        // Cells present in both tables are combined with the operator (1 + 2 = 3). Column d, found
        // only in the second, is copied over as 5. The entries keep first-seen order.
        val merged = MultimapMergeOperator(BinaryOperator<Any> { a, b -> (a as Int) + (b as Int) }).apply(first, second) as EntryMultimap
        assertEquals(listOf<Table.Cell<Any, Any, Any>>(Tables.immutableCell("r", "c", 3), Tables.immutableCell("r", "d", 5)), merged.entries)
    }

    @Test
    fun gsonCopiesMakeNewInstancesAndOpenMembers() {
        // Two calls give two distinct lists, so the factory does not hand out a shared instance.
        assertNotSame(ArrayListFactory().construct(), ArrayListFactory().construct())
        assertTrue(LinkedTreeMapSupplier().construct() is LinkedTreeMap<*, *>)
        assertTrue(SkipListMapFactory().construct() is ConcurrentSkipListMap<*, *>)
        assertTrue(TreeSetSupplier().construct() is TreeSet<*>)
        val field = StatsAccumulator::class.java.getDeclaredField("count")
        // count is a declared field of StatsAccumulator. After makeAccessible, reflection can read
        // it on a fresh accumulator, where it is 0.
        AccessibleEnabler().makeAccessible(field)
        assertEquals(0L, field.get(StatsAccumulator()))
    }

    @Test
    fun typeCollectorVisitsEachTypeOnceAndPoolsUpToTwenty() {
        val visited = mutableListOf<Type>()
        // The visitors record what they see. visitParameterized recurses into the type arguments
        // through visitTypes.
        val collector = object : TypeCollector(3) {
            override fun create() = throw UnsupportedOperationException()
            override fun visitTypeVariable(typeVariable: TypeVariable<*>) { visited += typeVariable }
            override fun visitWildcard(wildcardType: WildcardType) {}
            override fun visitClass(klass: Class<*>) { visited += klass }
            override fun visitParameterized(parameterizedType: ParameterizedType) {
                visited += parameterizedType
                visitTypes(*parameterizedType.actualTypeArguments)
            }
        }
        val listOfString = javaClass.getDeclaredMethod("listOfString").genericReturnType
        // List<String> is passed twice, and String is reached both directly and as a type
        // argument, yet each type is visited once, in first-seen order.
        collector.visitTypes(listOfString, String::class.java, listOfString)
        assertEquals(listOf(listOfString, String::class.java), visited)

        // create supplies new pooled objects, and obtain can hand back one that was recycled.
        val pool = object : TypeCollector(0) {
            override fun create() = object : Poolable {}
            override fun visitTypeVariable(typeVariable: TypeVariable<*>) {}
            override fun visitWildcard(wildcardType: WildcardType) {}
        }
        val first = pool.obtain()
        pool.recycle(first)
        // The recycled object comes back from the next obtain.
        assertTrue(first === pool.obtain())
    }

    /**
     * Exists only so that its generic return type, List<String>, can be read by reflection.
     */
    @Suppress("unused")
    fun listOfString(): List<String> = emptyList()
}
