package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.dortavel.diagno.core.responses.BaseResponse
import kotlinx.parcelize.Parcelize

/**
 * Session result for split restore flows; parcelable through BaseResponse.
 */
@Keep
@Parcelize
data class SplitRestoreSessionResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("masterTestKey") val masterTestKey: String?,
    @SerializedName("masterTestTitle") val masterTestTitle: String?,
    @SerializedName("performedBy") val performedBy: String?,
    @SerializedName("overallStatus") val overallStatus: String?,
    @SerializedName("extRefId") val extRefId: String?,
    @SerializedName("executedAt") val executedAt: Long?,
    @SerializedName("resultKeys") val resultKeys: Map<String, Int>?
) : BaseResponse()
