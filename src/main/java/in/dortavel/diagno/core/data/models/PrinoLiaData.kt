/*
 * Holds an optional frequency, duration in milliseconds and error percentage, mapped to short JSON
 * keys and written to a Parcel.
 */
package `in`.dortavel.diagno.core.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tc.ParcelCreator

@Keep
data class PrinoLiaData(
    @SerializedName("_f") val frequency: Double?,
    @SerializedName("dim") val durationMillis: Long?,
    @SerializedName("ep") val errorPercent: Double?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field goes out as an int flag, 0 for null or 1 for present, followed by the value
        // only when present; frequency null, duration 500, errorPercent null gives 0, 1, 500L, 0,
        // and reading must follow the same order.
        if (frequency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(frequency)
        }
        if (durationMillis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(durationMillis)
        }
        if (errorPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(errorPercent)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the index selects which model it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<PrinoLiaData> = ParcelCreator(6) as Parcelable.Creator<PrinoLiaData>
    }
}
