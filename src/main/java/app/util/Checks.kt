package app.util

/**
 * Failing checks of the node tree.
 */
object Checks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
