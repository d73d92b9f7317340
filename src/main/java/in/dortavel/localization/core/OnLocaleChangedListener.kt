package `in`.dortavel.localization.core

import android.content.Intent
import java.util.Locale

/**
 * Implemented by activities that follow language changes: told when a language's strings are
 * downloaded, when the user declines a change, when the download can't start for lack of
 * network, and when the activity must be recreated in the new language.
 */
interface OnLocaleChangedListener {
    fun onLangaugeDownloaded(locale: Locale)

    fun onLanguageDeclined()

    fun onNetworkError()

    fun recreateActivity(intent: Intent)
}
