/*
 * Gson fills this from a JSON object whose access field is an integer.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AgentValidationResponse(
    @SerializedName("access") val access: Int?,
)
