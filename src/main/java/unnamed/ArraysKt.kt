/*
 * Stateless top-level array helpers wrapping System.arraycopy, Arrays.fill and Kotlin array
 * functions; none calls another.
 */
package unnamed

/**
 * Returns a fixed-size view backed by the array, so writes show through both ways.
 */
fun asList(array: Array<out Any?>): List<Any?> {
   return array.asList()
}

/**
 * Only a Collection reports its size; any other Iterable, with default 10, yields 10.
 */
fun sizeOrDefault(iterable: Iterable<Any?>, default: Int): Int {
   return if (iterable is Collection<*>) iterable.size else default
}

fun contains(element: Any?, array: Array<out Any?>): Boolean {
   // Stays -1 until a match; null is searched separately so equals is never called on null.
   var index = -1
   if (element == null) {
      for (i in array.indices) {
         if (array[i] == null) {
            index = i
            break
         }
      }
   } else {
      for (i in array.indices) {
         if (element == array[i]) {
            index = i
            break
         }
      }
   }
   return index >= 0
}

fun copyBytesInto(
   destinationOffset: Int,
   source: ByteArray,
   startIndex: Int,
   destination: ByteArray,
   endIndex: Int,
) {
   // Copies endIndex - startIndex bytes, e.g. 2 and 5 copy three; a negative count or out-of-range
   // index throws.
   System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun copyObjectsInto(
   source: Array<out Any?>,
   destination: Array<Any?>,
   destinationOffset: Int = 0,
   startIndex: Int = 0,
   endIndex: Int = source.size
) {
   System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun copyOfRange(
   fromIndex: Int,
   toIndex: Int,
   array: ByteArray,
): ByteArray {
   // Like java.util.Arrays.copyOfRange, but a toIndex past the end throws instead of padding.
   return array.copyOfRange(fromIndex, toIndex)
}

/**
 * Nulls the range from fromIndex up to toIndex, leaving other entries untouched.
 */
fun fillNulls(array: Array<out Any?>, fromIndex: Int, toIndex: Int) {
   java.util.Arrays.fill(array, fromIndex, toIndex, null)
}

fun fillWith(array: Array<out Any?>, value: SemaphoreToken) {
   // Throws ArrayStoreException if the array's element type cannot hold a SemaphoreToken.
   java.util.Arrays.fill(array, 0, array.size, value)
}

fun filterNotNull(array: Array<out Any?>): ArrayList<Any> {
   val arr = ArrayList<Any>()
   array.forEach {
      if (it != null) arr.add(it)
   }
   return arr
}

fun joinToString(bytes: ByteArray, transform: ((Byte) -> CharSequence)?): String {
   val builder = StringBuilder()
   builder.append("")
   var count = 0
   for (b in bytes) {
      // Nothing is placed between or around byte texts, so bytes 1 and 2 join to "12".
      if (++count > 1) {
         builder.append("")
      }
      if (transform != null) {
         builder.append(transform(b))
      } else {
         builder.append(b.toString())
      }
   }
   builder.append("")
   return builder.toString()
}

fun single(it: CharArray): Char {
   return when (it.size) {
      0 -> throw NoSuchElementException("Array is empty.")
      1 -> it[0]
      else -> throw IllegalArgumentException("Array has more than one element.")
   }
}

fun toList(array: Array<out Any?>): List<Any?> {
   return when (array.size) {
      0 -> emptyList()
      // Longer arrays are copied into a new ArrayList, so later array writes do not reach it.
      1 -> listOf(array[0])
      else -> ArrayList(array.asList())
   }
}
