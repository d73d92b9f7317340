/*
 * Gson-mapped response carrying pddTxnId and a BoxPddLightConfig; Gson leaves either one null when
 * its JSON key is absent.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class RenderConfigResponse(

    @SerializedName("pddTxnId")
    val pddTxnId: String?,
    @SerializedName("pddConfig")
    val pddConfig: BoxPddLightConfig?
) : APIResponse()
