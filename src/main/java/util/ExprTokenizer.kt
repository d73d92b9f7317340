package util

/**
 * Splits a function's argument string at its top-level commas: commas inside parentheses stay in
 * their argument. [remaining] is what is still to be read.
 */
class ExprTokenizer(arguments: String) {
    var remaining: String = arguments
        private set

    /** The next argument, as written; the text after its comma becomes [remaining]. */
    fun nextToken(): String {
        val current = remaining
        var depth = 0
        for (index in current.indices) {
            when (current[index]) {
                '(' -> depth++
                ')' -> depth--
                ',' -> if (depth == 0) {
                    remaining = current.substring(index + 1)
                    return current.substring(0, index)
                }
            }
        }
        remaining = ""
        return current
    }
}
