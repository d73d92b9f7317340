/*
 * Carries two optional URL strings decoded by Gson and writes them to a Parcel consecutively,
 * touchUrl first; because Parcel.writeString accepts null, no presence flags are needed, and
 * reading must follow the same order.
 */
package `in`.dortavel.diagno.ui.base.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import diagno.parcel.ParcelCreator

@Keep
data class ExtraThemeData(
        @SerializedName("turl") val touchUrl: String?,
        @SerializedName("curl") val coinUrl: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(touchUrl)
        dest.writeString(coinUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtraThemeData> = ParcelCreator(16) as Parcelable.Creator<ExtraThemeData>
    }
}
