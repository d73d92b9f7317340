/*
 * Holds one keyed, timestamped analytics event with optional extra data, written by Gson as key,
 * ts and data.
 */
package `in`.dortavel.pdd.common.analytics.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SecondaryEvent(
    @SerializedName("key")
    val eventKey: String?,
    @SerializedName("ts")
    val timeStamp: Long?,
    @SerializedName("data")
    var extraInfo: Map<String, Any?>? = null
)
