/*
 * Puts a list of SplitResult entries and a session id into one request body that Gson and Parcel
 * can both handle.
 */
package `in`.dortavel.diagno.core.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * results has no default, so every caller must pass it, and sessionId is written as sid.
 */
@Keep
@Parcelize
data class SplitSaveSessionRequest(
  @SerializedName("sid")
  val sessionId: String? = null,
  @SerializedName("results")
  val results: List<SplitResult>
) : Parcelable
