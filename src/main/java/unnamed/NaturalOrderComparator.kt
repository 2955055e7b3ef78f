/*
 * Compares Comparables by their own compareTo; reversed delegates to the standard reverseOrder
 * comparator.
 */
package unnamed

import java.util.Comparator

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>>  = reverseOrder()
}
