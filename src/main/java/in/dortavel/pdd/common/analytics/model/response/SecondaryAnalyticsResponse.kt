/*
 * Holds an analytics API reply whose fields Gson maps from the short JSON keys "m", "r_id" and
 * "s"; each may be null.
 */
package `in`.dortavel.pdd.common.analytics.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class SecondaryAnalyticsResponse(
    @SerializedName("m") val status: String?,
    @SerializedName("r_id") val responseId: String?,
    @SerializedName("s") val statusCode: Int?
) : APIResponse()
