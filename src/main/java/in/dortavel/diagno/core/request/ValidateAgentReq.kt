/*
 * Carries an employee code and a service name as a parcelable Gson request body.
 */
package `in`.dortavel.diagno.core.request

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ValidateAgentReq(
  @SerializedName("employeeCode")
  val employeeCode: String? = null,
  val serviceName: String? = "cdp"
) : Parcelable
