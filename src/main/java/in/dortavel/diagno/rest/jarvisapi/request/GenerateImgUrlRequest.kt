package `in`.dortavel.diagno.rest.jarvisapi.request

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Network request model for generating an image URL.
 */
@Keep
@Parcelize
data class GenerateImgUrlRequest(
    @SerializedName("fileName") val fileName: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("fileType") val fileType: String? = null
) : Parcelable
