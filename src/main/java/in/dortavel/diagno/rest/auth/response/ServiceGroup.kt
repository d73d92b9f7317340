/*
 * One entry of the auth response's ser list, mapping short JSON keys to readable fields.
 */
package `in`.dortavel.diagno.rest.auth.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceGroup(
    @SerializedName("is")
    val isSecure: Int,
    @SerializedName("po")
    val port: Int,
    @SerializedName("key") 
    val name: String,
    @SerializedName("si")
    val identifier: String
){
    /**
     * Only an is value of exactly 1 gives true.
     */
    val isSecureEnabled: Boolean
        get() = isSecure == 1
}
