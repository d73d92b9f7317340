/*
 * API response wrapping one nullable specs detail, read by Gson from the JSON key "specs".
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class VerientColorData(
    @SerializedName("specs")
    val specs: SpecsDetail?
): APIResponse()
