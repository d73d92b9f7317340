/*
 * Holds the localization SDK's startup settings: client identity and version, namespaces to fetch,
 * cache limits, language configuration and dialog choice.
 */
package `in`.dortavel.localization.config

import androidx.annotation.Keep
import `in`.dortavel.localization.ui.LocaleConfigResponse
import java.util.Locale

@Keep
data class LocalizationSDKConfig(
    val clientLocale: Locale? = null,
    val clientKey: String,
    val nameSpaces: List<String>,
    val clientVersion: String,
    val maxCacheSize: Int = 4,
    val maxNameSpaceCache: Int = 4,
    val languageConfig: LocaleConfigResponse,
    val showDownloadDialog: Boolean = false,
    val sourceName: String
)
