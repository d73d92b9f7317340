package shared

import androidx.compose.runtime.k_2

/**
 * Small outlined steps of AppLog: an error message built from a prefix and a value, the write of a
 * layout node's composite key hash, and one text appended with a separator.
 */
object Outlines {
    /** [prefix] followed by the value's string form ("null" for null). */
    @JvmStatic
    fun concat(value: Any?, prefix: String): String = strings.HashHelper.concat(value, prefix)

    /** Stores [hash] as the node's composite key hash through [setKeyHash]. */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: k_2, sameHash: Int, setKeyHash: Any?) {
        X0.a_2.v(hash, composer, sameHash, setKeyHash)
    }

    /** The builder's text with [text] and then [separator] appended. */
    @JvmStatic
    fun appendWithChar(builder: StringBuilder, text: Any?, separator: Char): String =
        builder.append(text).append(separator).toString()
}
