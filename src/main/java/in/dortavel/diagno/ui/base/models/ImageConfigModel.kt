/*
 * Parcelable image setting pairing a nullable URL with a nullable FileType.
 */
package `in`.dortavel.diagno.ui.base.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageConfigModel(val url: String?, val type: FileType?) : Parcelable
