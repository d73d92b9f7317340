/*
 * Groups a background color string, an icon url, an optional image config and optional extra theme
 * data, mapped by Gson and copied through a Parcel. Each nested object follows a presence flag and
 * writes its own fields inline. CREATOR reads them back through their CREATORs in the same order.
 */
package `in`.dortavel.diagno.ui.base.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Theme(
    @SerializedName("bg") val backgroundColor: String?,
    @SerializedName("iu") val iconUrl: String?,
    @SerializedName("img") val imageConfig: ImageConfig?,
    @SerializedName("ed") val extraThemeData: ExtraThemeData?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundColor)
        dest.writeString(iconUrl)
        // A present image config writes 1, then its url and its flagged type. The reader must
        // therefore check this flag before ImageConfig's own reads start.
        val imageConfig = imageConfig
        if (imageConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            imageConfig.writeToParcel(dest, flags)
        }
        // Since extra theme data comes last, returning after its 0 flag leaves nothing unwritten.
        val extraThemeData = extraThemeData
        if (extraThemeData == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        extraThemeData.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Theme> = object : Parcelable.Creator<Theme> {
            override fun createFromParcel(parcel: Parcel): Theme = Theme(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ImageConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ExtraThemeData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Theme?> = arrayOfNulls(size)
        }
    }
}
