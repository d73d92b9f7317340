/*
 * Holds two transaction ids and an optional event-flow flag that defaults to false.
 */
package `in`.dortavel.diagno.rest.jarvisapi.request

import androidx.annotation.Keep

@Keep
data class ReAssignPddRequest(
    val pddTxnId: String,
    val jarvisTxnId: String,
    val is_event_flow: Boolean? = false
)
