package `in`.dortavel.diagno.ui.base.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Title and message can be reassigned, which changes equality and hash code.
 */
@Parcelize
data class StatusTitleMessageModel(
    val statusCode: Int?,
    private var message: String?,
    private var title: String?
) : TitleMessageModel(),
    Parcelable {
    // Kotlin can't override the Java getters and setters with properties, so they read and write these.
    override fun getMessage() = message
    override fun setMessage(message: String?) { this.message = message }
    override fun getTitle() = title
    override fun setTitle(title: String?) { this.title = title }
}
