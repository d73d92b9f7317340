/*
 * Wraps the JSON "config" array as Config entries, null when the key is absent.
 */
package `in`.dortavel.diagno.display.ui.tests.dalrelia

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PddLightConfig(
    @SerializedName("config")
    val config: List<Config>?
)
