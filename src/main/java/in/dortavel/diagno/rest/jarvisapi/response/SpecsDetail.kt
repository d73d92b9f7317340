/*
 * Gson-mapped specs holding two ColorDetail lists, one under "color" and one under "colorGpc";
 * either is null if absent.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class SpecsDetail(

    @SerializedName("color")
    val color: List<ColorDetail>?,

    @SerializedName("colorGpc")
    val colorGpc: List<ColorDetail>?

) : APIResponse()
