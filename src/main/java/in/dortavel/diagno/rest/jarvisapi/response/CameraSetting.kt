/*
 * Holds camera tuning values from JSON and writes them to a Parcel in declaration order:
 * brightness, focus, resolution, zoom, exposure. Nullable Ints go through a helper when present
 * and become a bare 0 when null. The two strings use Parcel's own nullable string writes.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dortavel.diagno.parcel.MultiParcelCreator
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse
import util.PreferenceUtilsHolder

@Keep
data class CameraSetting(
    @SerializedName("brightness") val brightness: Int?,
    @SerializedName("focus") val focus: Int?,
    @SerializedName("resolution") val resolution: String?,
    @SerializedName("zoom") val zoom: Int?,
    @SerializedName("exposure") val exposure: String?
) : APIResponse(), Parcelable {

    override fun toString(): String {
        return "CameraSetting(brightness=$brightness, focus=$focus, resolution=$resolution, zoom=$zoom, exposure=$exposure)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null Int writes only 0, so null brightness followed by focus 5 gives 0 and then
        // whatever the helper writes for 5.
        brightness?.let { PreferenceUtilsHolder.writeNonNullInt(parcel, it) }?:kotlin.run { parcel.writeInt(0) }

        focus?.let { PreferenceUtilsHolder.writeNonNullInt(parcel, it) }?:kotlin.run { parcel.writeInt(0) }

        // The strings sit between the Ints, and a reader must follow this exact interleaving.
        parcel.writeString(resolution)
        zoom?.let { PreferenceUtilsHolder.writeNonNullInt(parcel, it) }?:kotlin.run { parcel.writeInt(0) }
        parcel.writeString(exposure)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the number selects this type.
        @JvmField
        val CREATOR: Parcelable.Creator<CameraSetting> = MultiParcelCreator(1) as Parcelable.Creator<CameraSetting>
    }

}
