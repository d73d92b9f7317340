package app.common

import android.content.Context
import java.util.Locale

private const val DOWNLOAD_INFO_PREFERENCES = "STRINGS_DOWNLOAD_INFO"

/**
 * Records which version (md5) of a namespace's strings was downloaded for a locale, under
 * "namespace_locale" in the download-info preferences.
 */
fun saveDownloadInfo(context: Context, nameSpace: String, locale: Locale, md5: String) {
    context.getSharedPreferences(DOWNLOAD_INFO_PREFERENCES, Context.MODE_PRIVATE)
        .edit()
        .putString("${nameSpace}_$locale", md5)
        .apply()
}
