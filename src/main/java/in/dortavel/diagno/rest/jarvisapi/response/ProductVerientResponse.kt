/*
 * Gson-mapped response holding the VerientColorData list read from the JSON key "dt".
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class ProductVerientResponse(
    @SerializedName(value = "dt")
    val dt: List<VerientColorData>
) : APIResponse()
