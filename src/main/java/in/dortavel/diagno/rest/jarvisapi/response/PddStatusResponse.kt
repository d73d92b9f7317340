/*
 * Without SerializedName annotations, Gson matches these properties to JSON keys spelled exactly
 * like their names.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep
import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class PddStatusResponse(
  val pddTxnId: String,
  val overallStatus: String,
  val overallStatusCode: Int,
  val imei1: String,
  val imei2: String) : APIResponse()
