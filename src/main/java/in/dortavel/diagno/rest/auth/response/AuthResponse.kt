/*
 * Gson token response: @SerializedName maps each JSON key, including short ones like isp and ser,
 * onto the token, expiry, user and service group fields.
 */
package `in`.dortavel.diagno.rest.auth.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthResponse(
    @SerializedName("access_token")
    val access_token: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("fullName")
    val fullName: Any,
    @SerializedName("isp")
    private val isPublic: Int,
    @SerializedName("r_id")
    val r_id: String,
    @SerializedName("refresh_token")
    val refresh_token: String,
    @SerializedName("ser")
    val serviceGroups: List<ServiceGroup>,
    @SerializedName("token_type")
    val token_type: String,
    @SerializedName("token_generate_time")
    var tokenGenerateTime: Long
){
    /**
     * Gives true only when the raw isp value is exactly 1, so 0, 2 or any other number gives
     * false.
     */
    fun isPublic(): Boolean = isPublic == 1
}
