/*
 * Gson request body for one soaking test run: start and end times, success and manual-override
 * flags, an optional failure reason, and initial and final battery levels.
 */
package `in`.dortavel.diagno.core.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SoakingTestDetailRequest(
    @SerializedName("st") val startTime: Long,
    @SerializedName("et") val endTime: Long,
    @SerializedName("success") val isSuccess: Boolean,
    @SerializedName("imo") val isManualOverride: Boolean,
    @SerializedName("fr") val failureReason: String?,
    @SerializedName("ib") val initialBattery: Double,
    @SerializedName("fb") val finalBattery: Double,
)
