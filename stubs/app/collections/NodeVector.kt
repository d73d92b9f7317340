// Stand-in for Jetpack Compose (runtime.collection): MutableVector under the name the code uses.
package app.collections

class NodeVector<T>(initial: Array<T?>) {
    private val items = ArrayList<T>(initial.size)

    val size: Int get() = items.size

    fun add(item: T) {
        items.add(item)
    }

    fun removeAt(index: Int): T = items.removeAt(index)
}
