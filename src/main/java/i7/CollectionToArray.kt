@file:JvmName("CollectionToArray")

package i7

import java.util.Objects

/**
 * Shared zero-length result for empty input; having no slots, it can never be written to.
 */
private val EMPTY: Array<out Any?> = arrayOfNulls<Any>(0)

// Copies the collection into a new array, coping with a collection that changes size while being iterated
fun toArray(collection: Collection<*>): Array<out Any?> {
    val size: Int = collection.size
    // Returning the shared empty array avoids allocating one for each empty collection.
    if (size == 0) return EMPTY
    val iterator = collection.iterator()
    // The reported size may be stale, so an iterator with nothing left also yields the shared
    // empty array.
    if (!iterator.hasNext()) return EMPTY
    @Suppress("UNCHECKED_CAST")
    var result = arrayOfNulls<Any>(size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            // check for comodification
            if (!iterator.hasNext()) return result
            // Grows by about half, e.g. i = 10 gives (31 ushr 1) = 15; ushr keeps an overflowed
            // product non-negative.
            var newSize = (i * 3) + 1 ushr 1
            // A product that overflows gives a newSize no larger than i.
            if (newSize <= i) {
                // overflow
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                // Caps the array at Int.MAX_VALUE - 2 elements. Beyond that, OutOfMemoryError is
                // thrown above.
                newSize = Int.MAX_VALUE - 2
            }
            // copyOf keeps the elements and fills the new slots with null.
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Trims the array when the collection yielded fewer elements than its size reported.
            return result.copyOf(i)
        }
    }
}

// Copies the collection into the given array if it fits, else into a new array of the same component type
@Suppress("UNCHECKED_CAST")
fun toArray(collection: Collection<*>, _array: Array<Any?>?): Array<Any?> {
    // A null array throws NullPointerException here.
    var array: Array<Any?> = Objects.requireNonNull<Array<Any?>>(_array)
    val size: Int = collection.size
    if (size == 0) {
        // A null right after the last element marks where the contents end in the caller's array.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    var result: Array<Any?> = when {
        // The caller's array is filled in place when it is large enough.
        size <= array.size -> array
        else -> java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        // An element that does not fit the component type throws ArrayStoreException.
        result[i++] = iterator.next()
        if (i >= result.size) {
            // check for comodification
            if (!iterator.hasNext()) return result
            var newSize = (i * 3) + 1 ushr 1
            if (newSize <= i) {
                // overflow
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // preserve homogeneous array type
            if (result == array) {
                // Marks the end of the contents because the caller's array has unused slots.
                array[i] = null
                return array
            } else {
                // copyOf keeps the component type of result.
                return result.copyOf(i)
            }
        }
    }
}
