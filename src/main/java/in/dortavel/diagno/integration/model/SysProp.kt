/*
 * Groups device identifiers and build details for Gson, where the SerializedName keys rather than
 * the property names set the JSON field names, so deviceOs appears as os_version.
 */
package `in`.dortavel.diagno.integration.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SysProp(
    @SerializedName("imei1")
    val imei1: String?,
    @SerializedName("imei2")
    val imei2: String?,
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("os_version")
    val deviceOs: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("udid")
    val udid: String?,
)
