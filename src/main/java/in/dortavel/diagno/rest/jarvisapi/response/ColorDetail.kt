/*
 * Wraps one nullable string read by Gson from the dval key, and its text form shows that single
 * field.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class ColorDetail(
    @SerializedName("dval") val dval: String?,
) : APIResponse() {
    override fun toString(): String {
        return "ColorDetail(dval=$dval)"
    }

}
