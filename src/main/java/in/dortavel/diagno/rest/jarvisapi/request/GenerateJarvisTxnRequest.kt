/*
 * Transaction request; is_event_flow defaults to false and extra_info to an empty map when
 * omitted.
 */
package `in`.dortavel.diagno.rest.jarvisapi.request

import androidx.annotation.Keep

@Keep
data class GenerateJarvisTxnRequest(
    val udid: String,
    val pdd_txn_id: String,
    val jarvis_mode: String,
    val is_event_flow: Boolean? = false,
    var extra_info: Map<String, String> = mutableMapOf()
)
