package strings

/** A string builder that starts with [text]. */
object StringOutlines {
    @JvmStatic
    fun builderOf(text: String?): StringBuilder = StringBuilder().append(text)
}
