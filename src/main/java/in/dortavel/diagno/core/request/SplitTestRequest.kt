/*
 * Sends a session id with an expcode integer as a parcelable Gson request body.
 */
package `in`.dortavel.diagno.core.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * expCode is 3 unless the caller gives another value, and sessionId is written as sid.
 */
@Keep
@Parcelize
data class SplitTestRequest(
  @SerializedName("sid")
  val sessionId: String? = null,
  @SerializedName("expcode")
  val expCode: Int = 3
) : Parcelable
