/*
 * Sends a session id with key and data strings as one flat request body for Gson and Parcel.
 */
package `in`.dortavel.diagno.core.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Unlike SplitSaveSessionRequest, this class holds no list of results, and each field is a
 * nullable string that defaults to null.
 */
@Keep
@Parcelize
data class SplitSaveSessionRequestSecure(
  @SerializedName("sid")
  val sessionId: String? = null,
  @SerializedName("key")
  val key: String? = null,
  @SerializedName("data")
  val data: String? = null
) : Parcelable
