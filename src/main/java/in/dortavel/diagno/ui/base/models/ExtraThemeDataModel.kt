/*
 * Parcelable pair of nullable touch and coin URLs; @Parcelize generates its parceling.
 */
package `in`.dortavel.diagno.ui.base.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtraThemeDataModel(
    val touchUrl: String?,
    val coinUrl: String?
) : Parcelable
