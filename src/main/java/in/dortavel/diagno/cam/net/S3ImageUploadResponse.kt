/*
 * Gson-mapped reply to an image upload, carrying a nullable image id and URL; it is parcelable so
 * it can pass between components.
 */
package `in`.dortavel.diagno.cam.net

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class S3ImageUploadResponse(
    @SerializedName("imageId") val imageId: Int?,
    @SerializedName("url") val url: String?
) : APIResponse(),Parcelable
