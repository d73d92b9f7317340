/*
 * Holds one hardware entry: a `Hardware` id, an optional title and icon, and an integer
 * `defaultIc` that defaults to -1. It implements Parcelable by hand, writing the id by its name.
 */
package `in`.dortavel.diagno.core.hardware

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HardwareItem(
    var id: Hardware,
    var title: String? = null,
    var icon: String? = null,
    var defaultIc: Int = -1,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The four fields are written in a fixed order, and `createFromParcel` must read them back in
     * exactly that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id.name)
        dest.writeString(title)
        dest.writeString(icon)
        dest.writeInt(defaultIc)
    }

    companion object CREATOR : Parcelable.Creator<HardwareItem> {
        override fun createFromParcel(parcel: Parcel): HardwareItem {
            // The id is rebuilt from its stored name with `valueOf`, so a null or unknown name
            // throws instead of yielding an item.
            return HardwareItem(
                Hardware.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HardwareItem?> {
            return arrayOfNulls(size)
        }
    }
}
