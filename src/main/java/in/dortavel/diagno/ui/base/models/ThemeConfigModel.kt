/*
 * Parcelable holder of separate light and dark ThemeModel values, each nullable.
 */
package `in`.dortavel.diagno.ui.base.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThemeConfigModel(val lightTheme: ThemeModel?, val darkTheme: ThemeModel?) :
    Parcelable
