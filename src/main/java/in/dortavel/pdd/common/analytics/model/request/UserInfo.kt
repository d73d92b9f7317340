/*
 * Holds the device, OS and app details sent with analytics requests. Gson uses each field's Kotlin
 * name as the JSON key unless SerializedName gives one.
 */
package `in`.dortavel.pdd.common.analytics.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Kotlin's Transient makes pddId's backing field transient, and Gson skips transient fields by
 * default, so the id stays out of the JSON.
 */
@Keep
data class UserInfo(
    @Expose
    var brand: String? = "",
    @Expose
    var model: String? = "",
    @Expose
    var platform: String? = "",
    @SerializedName("os_version")
    var osVersion: String? = "",
    @Expose
    var source: String? = "",
    @Transient
    var pddId: String? = "",
    @Expose
    var appName: String? = "",
    @Expose
    var appVersionName: String? = "",
    @Expose
    var appVersionCode: Long? = -1,
    @SerializedName("sdk_version")
    var sdkVersion: String? = "",
    @SerializedName("b_cam")
    var bCam: String? = "",
    @SerializedName("screen_resolution_height")
    var screenHeight: Int? = -1,
    @SerializedName("screen_resolution_width")
    var screenWidth: Int? = -1
)
