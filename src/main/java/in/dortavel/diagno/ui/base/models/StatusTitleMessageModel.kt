package `in`.dortavel.diagno.ui.base.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Title and message can be reassigned, which changes equality and hash code.
 */
@Parcelize
data class StatusTitleMessageModel(
    val statusCode: Int?,
    override var message: String?,
    override var title: String?
) : TitleMessageModel(),
    Parcelable
