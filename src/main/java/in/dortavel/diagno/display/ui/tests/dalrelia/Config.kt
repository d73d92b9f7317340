/*
 * Holds one light entry parsed by Gson, which matches each field to its serialized JSON key;
 * absent keys leave fields null.
 */
package `in`.dortavel.diagno.display.ui.tests.dalrelia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A missing time_delay_ms key leaves timeDelayMs at zero.
 */
@Keep
data class Config(
    @SerializedName("pr")val pr: Int?,
    @SerializedName("side") val side: String?,
    @SerializedName("key") val key: String?,
    @SerializedName("color")val color: String?,
    @SerializedName("time_delay_ms")val timeDelayMs: Long = 0,
)
