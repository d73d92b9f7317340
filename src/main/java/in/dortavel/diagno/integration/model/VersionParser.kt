/*
 * Wraps an optional revision number taken from the rv JSON key and makes it parcelable.
 * writeToParcel writes a 0 flag for null, or a 1 flag followed by the value. createFromParcel
 * reads that flag first to decide whether an int follows.
 */
package `in`.dortavel.diagno.integration.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VersionParser(
    @SerializedName("rv")
    val revision: Int?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VersionParser> {

        override fun createFromParcel(parcel: Parcel): VersionParser {
            // For example, revision 3 is written as 1, 3 and read back as 3, while null is written
            // as a single 0 and read back as null.
            return VersionParser(
                revision = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<VersionParser?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (revision == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(revision)
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
