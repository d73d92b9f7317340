/*
 * Models a box command made of an optional id plus optional motor and LED sub-commands. Gson maps
 * it from JSON keys, and it is passed around as a Parcelable. Reading it back is left to the
 * shared creator, so that side must follow the write order below.
 */
package `in`.dortavel.pdd.common.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel2.ModelParcelCreator

@Keep
data class BoxControlData(
    @SerializedName(value = "ID")
    val id: Int? = null,
    @SerializedName(value = "MOTOR")
    val motorData: BoxMotorControlData? = null,
    @SerializedName(value = "LED")
    val ledData: BoxLedControlData? = null
) : Parcelable {
    companion object {
        // Shared creator; the index selects which model it builds
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BoxControlData> =
            ModelParcelCreator(10) as Parcelable.Creator<BoxControlData>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field gets a presence flag (0 or 1) before its value. For example, id=5 with no motor
     * and LED set writes 1, 5, 0, 1 and then the LED fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (motorData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            motorData.writeToParcel(parcel, flags)
        }
        if (ledData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            ledData.writeToParcel(parcel, flags)
        }
    }
}
