package app.theme

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import helpers.LocaleHelper
import `in`.dortavel.localization.core.LocalizationUtility

/**
 * Theme values the buttons and live-call dialogs read: localized resources, and a colour
 * resource packed as androidx.compose.ui.graphics.Color packs it (ARGB in the high 32 bits).
 */
object AppTheme {
    @JvmStatic
    fun localizedContext(context: Context, utility: LocalizationUtility, resourcesContext: Context): Resources =
        LocaleHelper.localize(context, utility, resourcesContext)

    @JvmStatic
    fun colorRes(composer: androidx.compose.runtime.k_2?, id: Int): Long {
        val context = (composer as Composer).consume(LocalContext)
        return (context.getColor(id).toLong() and 0xFFFFFFFFL) shl 32
    }
}
