// Stand-in for Jetpack Compose (runtime.collection): a growable array with public content and size.
package androidx.compose.runtime.collection

class MutableVector<T>(@JvmField var content: Array<T?>, @JvmField var size: Int = 0) {
    fun add(element: T): Boolean {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = element
        return true
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> mutableVectorOf(): MutableVector<T> = MutableVector(arrayOfNulls<Any?>(16) as Array<T?>)
