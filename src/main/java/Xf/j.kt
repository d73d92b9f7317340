/*
 * Copies a collection into an array while tolerating a size change during the copy: the reported
 * size is only a first guess, so the buffer grows when the iterator yields more elements and is
 * trimmed when it yields fewer. One function returns an Object array, and the other reuses the
 * caller's array when it is large enough.
 */
package Xf

import java.lang.reflect.Array as JavaArray

/*
 * Utilities for collection <-> array conversions
 */
object j {

    @JvmField
    val a = arrayOfNulls<Any?>(0)

    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // Empty input returns the shared zero-length array a, not a new one.
        if (size == 0) return a
        val iterator = collection.iterator()
        if (!iterator.hasNext()) return a
        var result = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                // the collection grew while being copied: enlarge by about half
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    newSize = 2147483645
                    if (i >= 2147483645) throw OutOfMemoryError()
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // For empty input with a non-empty caller array, a null in the first slot marks that
            // nothing was copied.
            if (array.size > 0) array[0] = null
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.size > 0) array[0] = null
            return array
        }

        // A new array keeps the runtime component type of the caller's array.
        var result: Array<Any?> = if (size <= array.size) array else JavaArray.newInstance(array.javaClass.componentType, size) as Array<Any?>

        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                // the collection grew while being copied: enlarge by about half
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    newSize = 2147483645
                    if (i >= 2147483645) throw OutOfMemoryError()
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                if (result !== array) return result.copyOf(i)
                // When the caller's array has spare room, a null is written right after the last
                // copied element.
                array[i] = null
                return array
            }
        }
    }
}
