/*
 * Request body tying a transaction and event keys to optional event details.
 */
package `in`.dortavel.diagno.rest.api

import androidx.annotation.Keep

@Keep
data class BoxSendStatusRequest(
    val txn_id: String,
    val event_key: String,
    val sub_event_key: String,
    val event_data: BoxEventData?
)
