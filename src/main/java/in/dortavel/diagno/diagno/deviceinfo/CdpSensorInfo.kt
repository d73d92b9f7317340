/*
 * Holds a sensor's name, vendor and type as non-null strings and writes them to a Parcel in that
 * order, which any reader of the Parcel must match.
 */
package `in`.dortavel.diagno.diagno.deviceinfo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dortavel.diagno.parcel.MultiParcelCreator

@Keep
data class CdpSensorInfo(
    val name: String,
    val vendor: String,
    val type: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = MultiParcelCreator(15) as Parcelable.Creator<CdpSensorInfo>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeString(vendor)
            writeString(type)
        }
    }
}
