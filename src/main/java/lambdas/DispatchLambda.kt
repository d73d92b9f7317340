package lambdas

/**
 * Finds a phrase in the pick-error text (kind 14): the start and end index of its first
 * occurrence, or null when the text does not contain it.
 */
class DispatchLambda(val kind: Int, private val text: String) : (String) -> Pair<Int, Int>? {
    override fun invoke(phrase: String): Pair<Int, Int>? {
        val start = text.indexOf(phrase)
        return if (start < 0) null else start to start + phrase.length
    }
}
