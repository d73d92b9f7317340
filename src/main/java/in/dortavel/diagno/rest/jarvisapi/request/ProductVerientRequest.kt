/*
 * Numeric request fields that Gson reads and writes under the keys shown. @Parcelize builds the
 * Parcelable code from the constructor, and every field except pid has a non-null default.
 */
package `in`.dortavel.diagno.rest.jarvisapi.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ProductVerientRequest(
        @SerializedName("os")  val os: Int? = 0,
        @SerializedName("ps") val ps: Int? = 1,
        @SerializedName("pid") val pid: Int? = null,
        @SerializedName("serid") val serid: Int? =4,
        @SerializedName("souid") val souid: Int? =1
): Parcelable
