/*
 * Carries the five optional LED values of a box command, named by their JSON keys, and writes them
 * into a Parcel for the shared creator to rebuild.
 */
package `in`.dortavel.pdd.common.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel2.ModelParcelCreator

@Keep
data class BoxLedControlData(
    @SerializedName(value = "White_TB")
    val whiteTb: Int? = null,
    @SerializedName(value = "White_LR")
    val whiteLr: Int? = null,
    @SerializedName(value = "Yellow_TB")
    val yellowTb: Int? = null,
    @SerializedName(value = "Yellow_LR")
    val yellowLr: Int? = null,
    @SerializedName(value = "Corner")
    val corner: Int? = null
) : Parcelable {
    companion object {
        // Shared creator; the index selects which model it builds
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BoxLedControlData> =
            ModelParcelCreator(11) as Parcelable.Creator<BoxLedControlData>
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declared order, each as a 0 flag when null or as a 1 flag followed by
     * the value. So whiteTb=3 with the rest null gives 1, 3, 0, 0, 0, 0, and an all-null object
     * still writes five zeros.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (whiteTb == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(whiteTb)
        }
        if (whiteLr == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(whiteLr)
        }
        if (yellowTb == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(yellowTb)
        }
        if (yellowLr == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(yellowLr)
        }
        if (corner == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(corner)
        }
    }
}
