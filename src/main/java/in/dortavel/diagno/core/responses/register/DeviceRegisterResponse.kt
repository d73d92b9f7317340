/*
 * Carries the device registration reply that Gson parses, and writes it into a Parcel in
 * declaration order. Each nullable field writes a 0 int when null, and non-null values go through
 * helper writers. The dt list is written as a header followed by each Dt entry inline. isValid
 * gates use of the reply on udid and dt being present.
 */
package `in`.dortavel.diagno.core.responses.register

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.hardware.util.HardwareUtils
import com.bumptech.glide.f_2
import com.google.gson.annotations.SerializedName
import `in`.dortavel.diagno.core.responses.BaseResponse
import parcel.creators.TypedParcelCreator
import util.FragmentUtilsKt

@Keep
data class DeviceRegisterResponse(
    @SerializedName("imeiSkip") val imeiSkip: Boolean?,
    @SerializedName("udid") val udid: String?,
    @SerializedName("et") val et: Int?,
    @SerializedName("xpry") val xpry: Int?,
    @SerializedName("udsec") val udsec: String?,
    @SerializedName("dt") val dt: List<Dt>?,
    @SerializedName("ims") val ims: Boolean?,
) : BaseResponse() {

    /**
     * True only when udid is non-null and non-empty and dt holds at least one entry. For example,
     * udid "" or an empty dt list gives false, whatever the other fields hold.
     */
    override fun isValid(): Boolean {
        return !udid.isNullOrEmpty() && !dt.isNullOrEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (imeiSkip == null) dest.writeInt(0)
        else f_2.writeNullableBoolean(dest, imeiSkip)
        dest.writeString(udid)
        if (et == null) dest.writeInt(0)
        else HardwareUtils.writeNullableInt(dest, et)
        if (xpry == null) dest.writeInt(0)
        else HardwareUtils.writeNullableInt(dest, xpry)
        dest.writeString(udsec)
        if (dt == null) dest.writeInt(0)
        else {
            // The header helper returns an iterator over dt, and each entry writes itself in list
            // order, so a reader must rebuild the entries in that same order.
            val iterator = FragmentUtilsKt.writeListHeader(dest, 1, dt)
            while (iterator.hasNext()) {
                (iterator.next() as Dt).writeToParcel(dest, flags)
            }
        }
        if (ims == null) dest.writeInt(0)
        else f_2.writeNullableBoolean(dest, ims)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceRegisterResponse> = TypedParcelCreator(13) as Parcelable.Creator<DeviceRegisterResponse>
    }
}
