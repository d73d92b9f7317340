/*
 * Holds a base URL and four image strings, filled by Gson from short JSON keys, and writes them to
 * a Parcel as five strings with no flags or counts. The reader takes the strings by position. Its
 * order must match the write order baseUrl, posImage, negImage, warnImage, alertImage, or fields
 * would be silently swapped.
 */
package `in`.dortavel.diagno.ui.base.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DiagnoImages (
    @SerializedName("bu") val baseUrl: String?,
    @SerializedName("pimg") val posImage: String?,
    @SerializedName("nimg") val negImage: String?,
    @SerializedName("wimg") val warnImage: String?,
    @SerializedName("aimg") val alertImage: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnoImages> = object : Parcelable.Creator<DiagnoImages> {
            override fun createFromParcel(parcel: Parcel): DiagnoImages {
                // Arguments are positional, so they must follow the writeString calls below. A
                // null string written there reads back as null here.
                return DiagnoImages(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DiagnoImages?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(baseUrl)
        dest.writeString(posImage)
        dest.writeString(negImage)
        dest.writeString(warnImage)
        dest.writeString(alertImage)
    }
}
