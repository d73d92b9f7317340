package handlers

import android.content.Context
import android.content.res.Resources
import helpers.LocaleHelper
import `in`.dortavel.localization.core.LocalizationUtility

/**
 * Screen steps shared by the dialogs and Compose screens: localized resources, and the app theme
 * around a composable body. The theme adds nothing the screens read, so the body runs as given.
 */
object ActionHandler {
    @JvmStatic
    fun localize(context: Context, utility: LocalizationUtility, resourcesContext: Context): Resources =
        LocaleHelper.localize(context, utility, resourcesContext)

    /** Runs content in the app theme, with the caller's composer and the content's change bits. */
    @JvmStatic
    fun ThemedContent(content: Function2<Any?, Any?, Any?>, composer: Any?, changed: Int) {
        content.invoke(composer, changed and 14)
    }

    @JvmStatic
    fun show(content: Function2<Any?, Any?, Any?>, composer: Any?, changed: Int) {
        ThemedContent(content, composer, changed)
    }
}
