/*
 * Payload built by sendDiagnoseSessions from udid, status, optional map and source.
 */
package `in`.dortavel.diagno.rest.jarvisapi.part

import androidx.annotation.Keep

@Keep
data class DiagnoSessionRequest(
    val udid: String,
    val overallStatus: Int,
    var map: Map<String, Int>? = null,
    val sourceKey: String
)
