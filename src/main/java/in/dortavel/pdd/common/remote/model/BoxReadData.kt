/*
 * Holds the status and error texts read back from a box, keyed by their JSON names, and writes
 * them into a Parcel for the shared creator to restore.
 */
package `in`.dortavel.pdd.common.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel2.ModelParcelCreator

@Keep
data class BoxReadData(
    @SerializedName(value = "Status") val status: String? = null,
    @SerializedName(value = "Motor ERROR") val motorError: String? = null,
    @SerializedName(value = "LED") val ledError: String? = null
) : Parcelable {
    companion object {
        // Shared creator; the index selects which model it builds
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BoxReadData> =
            ModelParcelCreator(13) as Parcelable.Creator<BoxReadData>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No presence flags are written here, because writeString accepts null and encodes it itself.
     * The three strings go straight in, in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(status)
            writeString(motorError)
            writeString(ledError)
        }
    }
}
