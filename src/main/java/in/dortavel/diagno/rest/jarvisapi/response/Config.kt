/*
 * Describes one config entry read from JSON through the Gson keys; time_delay_ms falls back to 0
 * when the constructor default is used.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Config(
    @SerializedName("pr")
    val pr: Int?,
    @SerializedName("side")
    val side: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("time_delay_ms")
    val timeDelayMs: Long = 0L
)
