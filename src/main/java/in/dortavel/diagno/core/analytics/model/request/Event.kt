/*
 * Holds one analytics event that Gson serializes under short JSON keys.
 */
package `in`.dortavel.diagno.core.analytics.model.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Event(
    @SerializedName("key")
    val eventKey: String?,

    @SerializedName("ts")
    val timeStamp: Long?,

    @SerializedName("data")
    val eventData: EventData?,

    @SerializedName("sts")
    var startTimeStamp: Long? = null // default if startTimeStamp is not available
) {
    /**
     * Only key, timestamp and data are compared, so events that differ just in startTimeStamp
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Event

        if (eventKey != other.eventKey) return false
        if (timeStamp != other.timeStamp) return false
        if (eventData != other.eventData) return false

        return true
    }

    /**
     * This uses the same three fields as equals, with null hashing to 0, so equal events hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = eventKey?.hashCode() ?: 0
        result = 31 * result + (timeStamp?.hashCode() ?: 0)
        result = 31 * result + (eventData?.hashCode() ?: 0)
        return result
    }
}
