/*
 * Pairs a pid with an so value that Gson reads from a JSON reply.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class DataList(@SerializedName("pid") val pid: Int?, @SerializedName("so") val so: Double?) : APIResponse()
