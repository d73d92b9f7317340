/*
 * Holds an error body whose JSON keys, such as "message", "status" and "r_id", map onto
 * differently named properties; missing keys leave null or 0.
 */
package `in`.dortavel.diagno.rest

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ErrorResponse(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("message")
    var errorMessage: String? = null,

    @SerializedName("status")
    var statusCode: Int = 0,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("r_id")
    var requestId: String? = null
)
