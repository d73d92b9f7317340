/*
 * Holds one test outcome as a Gson-mapped, parcelable value, and SplitSaveSessionRequest carries a
 * list of these under its results key.
 */
package `in`.dortavel.diagno.core.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SplitResult(
  @SerializedName("testKey")
  val testKey: String? = null,
  @SerializedName("performedBy")
  val performedBy: String? = null,
  @SerializedName("extRefId")
  val extRefId: String? = null,
  @SerializedName("overallStatus")
  val overallStatus: String? = null,
  @SerializedName("executedAt")
  val executedAt: Long? = null,
  @SerializedName("executedBy")
  val executedBy: Long? = null,
  @SerializedName("resultKeys")
  val resultKeys: Map<String, Int>? = null
) : Parcelable
