/*
 * Each entry point builds on getLocalizedConfiguration, which copies a configuration and sets the
 * stored locale on it; the context and resources variants then create a configuration context from
 * that copy.
 */
package `in`.dortavel.localization.core

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Applies the stored language: contexts, configurations and resources in that locale, the
 * resources serving downloaded strings before the bundled ones.
 */
object LocalizationUtility {

    /**
     * Falls back to the default language when no language has been stored.
     */
    private fun locale(context: Context): Locale =
        LanguageSetting.getLanguageWithDefault(context, LanguageSetting.getDefaultLanguage(context))

    @JvmStatic
    fun getLocalizedConfiguration(context: Context, configuration: Configuration): Configuration {
        // Working on a copy leaves the caller's configuration unchanged, such as the context's own
        // resources configuration that getLocalizedContext passes in.
        val localized = Configuration(configuration)
        localized.setLocale(locale(context))
        return localized
    }

    @JvmStatic
    fun getLocalizedContext(context: Context): Context =
        context.createConfigurationContext(getLocalizedConfiguration(context, context.resources.configuration))

    @JvmStatic
    fun getLocalizedResources(context: Context, resources: Resources): Resources {
        val localized = context.createConfigurationContext(getLocalizedConfiguration(context, resources.configuration))
        return CshCustomResource(localized.resources, context)
    }
}
