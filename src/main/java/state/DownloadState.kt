package state

/** Whether the language download in progress shows its progress dialog. */
object DownloadState {
    @JvmStatic
    var showProgress: Boolean = false
}
