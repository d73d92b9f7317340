/*
 * Wraps a single optional motor angle for a box command and writes it to a Parcel with the same
 * flag-then-value layout as the other box models.
 */
package `in`.dortavel.pdd.common.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel2.ModelParcelCreator

@Keep
data class BoxMotorControlData(
    @SerializedName(
        value = "Angle steps",
    ) var angle: Int? = null
) : Parcelable {
    companion object {
        // Shared creator; the index selects which model it builds
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BoxMotorControlData> =
            ModelParcelCreator(12) as Parcelable.Creator<BoxMotorControlData>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because angle is a var, the compiler cannot smart-cast it after the null check, so the value
     * needs an explicit non-null assertion.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (angle == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(angle!!)
        }
    }
}
