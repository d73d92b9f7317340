/*
 * Wraps a server time from JSON key et and is valid only when that time is positive, so an absent
 * value, which defaults to 0, fails.
 */
package `in`.dortavel.diagno.diagno.data.api.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.dortavel.diagno.core.responses.BaseResponse

@Keep
data class ServerTimeResponse(
    @SerializedName("et")
    val time: Long = 0
) : BaseResponse() {

    override fun isValid(): Boolean {
        return time > 0
    }
}
