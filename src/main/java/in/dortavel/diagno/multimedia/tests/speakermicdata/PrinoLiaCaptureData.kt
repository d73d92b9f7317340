/*
 * Holds one sample of played and heard frequency, heard level and volume, which Gson serializes
 * under short keys.
 */
package `in`.dortavel.diagno.multimedia.tests.speakermicdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * intervalTime defaults to epoch milliseconds at construction unless it is passed in.
 */
@Keep
data class PrinoLiaCaptureData(
    @SerializedName("fp")
    val frequencyPlayed: Double? = null,

    @SerializedName("fh")
    val frequencyHeard: Double? = null,

    @SerializedName("dh")
    val dbHeard: Double? = null,

    @SerializedName("it")
    val intervalTime: Long = System.currentTimeMillis(),

    @SerializedName("vl")
    val volumeLevel: Double? = null

)
