package listener

/**
 * Hears how a language's string download ends: a failure with its message, then whether every
 * queued string set is now available.
 */
interface StringDownloadListener {
    fun onQueueEmpty(allStringsAvailable: Boolean)

    fun onTranslationFailed(exception: String?)
}
