package checks

/**
 * The throw helpers that the index and argument checks share: each builds its exception from the
 * caller's message and throws it, so a failed check never returns.
 */
object Checks {
    @JvmStatic
    fun checkFailed(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun indexFailed(message: String): Nothing = throw IndexOutOfBoundsException(message)

    @JvmStatic
    fun requireFailed(message: String): Nothing = throw IllegalArgumentException(message)
}
