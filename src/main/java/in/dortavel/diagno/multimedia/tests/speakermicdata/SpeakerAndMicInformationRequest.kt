/*
 * Bundles summary values, optional start and end times and the list of per-sample captures into
 * one object that Gson serializes with short keys.
 */
package `in`.dortavel.diagno.multimedia.tests.speakermicdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only the sample list has no default and is non-null, so callers must pass it, even if it is
 * empty.
 */
@Keep
data class SpeakerAndMicInformationRequest(

    @SerializedName("vl")
    val volumeLevel: Double? = null,

    @SerializedName("fp")
    val frequencyPlayed: Double? = null,

    @SerializedName("fh")
    val frequencyHeard: Double? = null,

    @SerializedName("dh")
    val dbHeard: Double? = null,

    @SerializedName("sa")
    val startedAt: Long? = null,

    @SerializedName("ea")
    val endedAt: Long? = null,

    @SerializedName("smdil")
    val speakerAndMicDetailedInformationList: List<PrinoLiaCaptureData>

)
