/*
 * Gson-mapped holder for the status JSON field, null when absent.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PddImgStatusResponse(
  @SerializedName("status") val status: String?
)
