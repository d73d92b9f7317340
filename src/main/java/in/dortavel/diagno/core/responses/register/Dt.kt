/*
 * Describes one entry of the registration reply's dt list, mapped by Gson from short JSON keys. It
 * writes itself into a Parcel in declaration order, inline within DeviceRegisterResponse's list.
 */
package `in`.dortavel.diagno.core.responses.register

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.hardware.util.HardwareUtils
import com.google.gson.annotations.SerializedName
import parcel.creators.TypedParcelCreator

@Keep
data class Dt(
    @SerializedName("pi") val pi: String?,
    @SerializedName("pid") val pid: Int?,
    @SerializedName("pn") val pn: String?,
    @SerializedName("plid") val plid: Int?,
    @SerializedName("pln") val pln: String?,
    @SerializedName("bid") val bid: Int?,
    @SerializedName("bn") val bn: String?,
    @SerializedName("so") val score: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pi)
        // Nullable ints write a 0 int when null and otherwise go through HardwareUtils. The
        // strings are written directly and may be null.
        if (pid == null) dest.writeInt(0) else HardwareUtils.writeNullableInt(dest, pid)
        dest.writeString(pn)
        if (plid == null) dest.writeInt(0) else HardwareUtils.writeNullableInt(dest, plid)
        dest.writeString(pln)
        if (bid == null) dest.writeInt(0) else HardwareUtils.writeNullableInt(dest, bid)
        dest.writeString(bn)
        // score is non-nullable, so it is written as a plain int with no null marker.
        dest.writeInt(score)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dt> = TypedParcelCreator(14) as Parcelable.Creator<Dt>
    }
}
