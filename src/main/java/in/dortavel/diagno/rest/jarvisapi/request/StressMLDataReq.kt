/*
 * Groups a sequence of battery readings under one session id.
 */
package `in`.dortavel.diagno.rest.jarvisapi.request

import androidx.annotation.Keep

@Keep
data class StressMLDataReq(
    val session_id: String,
    val sequence: List<StressMLDataSequenceItem>
)
