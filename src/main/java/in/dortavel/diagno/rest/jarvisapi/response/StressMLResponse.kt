/*
 * Gson model of a result string with confidence and threshold numbers; missing JSON keys leave
 * those fields null.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class StressMLResponse(
    @SerializedName("result")
    val result: String?,

    @SerializedName("confidence")
    val confidence: Double?,

    @SerializedName("threshold")
    val threshold: Double?
)
