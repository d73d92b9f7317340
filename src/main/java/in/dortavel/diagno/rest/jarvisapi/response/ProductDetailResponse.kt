/*
 * Gson-mapped product response pairing a udid with an optional dt list of DataList entries.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class ProductDetailResponse(
  @SerializedName("udid") val udid: String?,
  @SerializedName("dt") val dt: List<DataList>?
) : APIResponse()
