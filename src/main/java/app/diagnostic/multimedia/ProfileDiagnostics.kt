package app.diagnostic.multimedia

/**
 * Hears how writing the app's profile went: that the profile asset is stored compressed and
 * cannot be read, and each result code with its data.
 */
interface ProfileDiagnostics {
    fun onProfileCompressed()

    fun onResultReceived(code: Int, data: Any?)
}
