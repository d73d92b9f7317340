/*
 * Gson-mapped holder for the txn_id JSON field, left null when absent.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GenerateTxnIdResponse(
  @SerializedName("txn_id") val txnId: String?
)
