/*
 * Request body whose fields serialize under their annotated JSON names. Every string defaults to
 * null, and expCode defaults to 3 unless a caller passes another value.
 */
package `in`.dortavel.diagno.core.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class KeyDataRequestMap(
    @SerializedName("key")
    val key: String? = null,

    @SerializedName("data")
    val data: String? = null,

    @SerializedName("txn_id")
    val txnId: String? = null,

    @SerializedName("_imei")
    val imei: String? = null,

    @SerializedName("emp_code")
    val empCode: String? = null,

    @SerializedName("sid")
    val sid : String? = null,

    @SerializedName("expcode")
    val expCode: Int = 3
)
