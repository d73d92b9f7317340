package app.localization

import `in`.dortavel.localization.core.LocalizationDelegate

/**
 * Run on the UI thread once the user declines the new language: the download's progress dialog
 * is dismissed.
 */
class ProgressDialogDismisser(private val delegate: LocalizationDelegate) : Runnable {
    override fun run() {
        delegate.progressDialog.dismiss()
    }
}
