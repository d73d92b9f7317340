/*
 * Gson-mapped reply to diagnosis-session creation; every field is nullable, so callers must handle
 * missing values.
 */
package `in`.dortavel.diagno.rest.jarvisapi.part

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DiagnoSessionResponse(
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("udid")
    val udid: String?,
    @SerializedName("overallStatus")
    val overallStatus: Int?
)
