/*
 * Carries an API status reply: a transaction id, the overall status as text and as a code, and two
 * IMEI strings.
 */
package `in`.dortavel.diagno.capture.ui.tests.resource

import androidx.annotation.Keep
import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class PddStatusResponse(
    val pddTxnId: String,
    val overallStatus: String,
    val overallStatusCode: Int,
    val imei1: String,
    val imei2: String
) : APIResponse()
