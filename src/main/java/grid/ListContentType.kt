package grid

/**
 * The content type of each item in a lazy grid built from a list. Kind 0 gives every item the
 * default type, null, so all items share one reuse pool.
 */
class ListContentType(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
