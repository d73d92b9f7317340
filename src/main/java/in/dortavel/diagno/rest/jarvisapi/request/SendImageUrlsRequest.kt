/*
 * Carries a transaction id, a config version and an image list, and each field defaults to null.
 */
package `in`.dortavel.diagno.rest.jarvisapi.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can pass between Android components.
 */
@Keep
@Parcelize
data class SendImageUrlsRequest(
    @SerializedName("txnId") val txnId: String? = null,
    @SerializedName("configVersion") val configVersion: String? = null,
    @SerializedName("images") val images: List<ImageTxnRequest>? = null
) : Parcelable
