/*
 * Holds an image url and an optional integer type, filled by Gson from the JSON keys "url" and
 * "ty" and copied through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: url first, then the flagged type.
 */
package `in`.dortavel.diagno.ui.base.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageConfig(
    @SerializedName("url")
    val url: String?,
    @SerializedName("ty")
    val type: Int?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        // A nullable value is written as 0 for null, or 1 followed by the value
        val type = type
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageConfig> = object : Parcelable.Creator<ImageConfig> {
            // Reads url, then a flag int: 0 gives a null type, and any other value means the next
            // int is the type. For example, a type of 3 was written as 1, 3.
            override fun createFromParcel(parcel: Parcel): ImageConfig = ImageConfig(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<ImageConfig?> = arrayOfNulls(size)
        }
    }
}
