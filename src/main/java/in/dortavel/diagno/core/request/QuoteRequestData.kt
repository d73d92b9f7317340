/*
 * Quote request body that serializes under its annotated JSON names. Callers must always pass pc,
 * pddTxnId and sr, while the last three fields may be left out and default to null.
 */
package `in`.dortavel.diagno.core.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * sr is a required Boolean while isPquote may be null, and partPerformanceRequest is a nested
 * object serialized under its own JSON key.
 */
@Keep
data class QuoteRequestData(
    @SerializedName("key")
    val key: String?,
    @SerializedName("data")
    val data: String?,
    @SerializedName("pc")
    val pc: String,
    @SerializedName("pddTxnId")
    val pddTxnId: String,
    @SerializedName("sr")
    val sr: Boolean,
    @SerializedName("is_pquote")
    val isPquote: Boolean?,
    @SerializedName("txn_id")
    val txnId: String?,
    @SerializedName("_imei")
    val imei: String?,
    @SerializedName("emp_code")
    val empCode: String?,
    @SerializedName("mriSessionId")
    val mriSessionId: String? = null,
    @SerializedName("sid")
    val sid: String? = null,
    @SerializedName("partPerformanceRequest")
    val partPerformanceRequest: PartPerformanceRequest? = null,
)
