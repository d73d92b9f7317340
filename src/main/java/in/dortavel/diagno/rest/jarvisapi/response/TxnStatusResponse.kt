/*
 * Gson model of a transaction status: event and sub-event keys, a capture time with its validity
 * flag, the transaction id and an open event data map.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "fit" fills timeToCapture, and "event_data" fills extraData.
 */
@Keep
data class TxnStatusResponse(
    @SerializedName("event_key")
    val eventKey: String?,
    @SerializedName("fit")
    val timeToCapture: Long?,
    @SerializedName("sub_event_key")
    val subEventKey: String?,
    @SerializedName("is_fit_valid")
    val isFitValid: Boolean?,
    @SerializedName("txn_id")
    val txnId: String,
    @SerializedName("event_data")
    val extraData: Map<String, Any>?
)
