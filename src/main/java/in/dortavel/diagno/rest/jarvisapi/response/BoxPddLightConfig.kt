/*
 * Gson reads the config list and the ief flag, which defaults to false.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoxPddLightConfig(
    @SerializedName("config") val config: List<Config>?,
    @SerializedName("ief") val isEventFlow: Boolean? = false,
)
