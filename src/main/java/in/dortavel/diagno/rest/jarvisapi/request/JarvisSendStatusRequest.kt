/*
 * A status event for a transaction, with event key, sub-event key and optional data.
 */
package `in`.dortavel.diagno.rest.jarvisapi.request

import androidx.annotation.Keep

@Keep
data class JarvisSendStatusRequest (
    val txn_id: String,
    val event_key: String,
    val sub_event_key: String,
    val event_data: Map<String, Any?>?
)
