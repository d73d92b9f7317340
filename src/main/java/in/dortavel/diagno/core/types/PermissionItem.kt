/*
 * Holds one permission's display text, optional icon, fallback icon id and grant state, and
 * flattens them into a Parcel. writeToParcel emits six values in a fixed order, so whatever reads
 * them back through the shared creator must take them in that same order.
 */
package `in`.dortavel.diagno.core.types

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.ParcelableCreator

@Keep
public data class PermissionItem(
    var title: String,
    var subTitle: String? = null,
    val permission: String,
    var icon: String? = null,
    var defaultIc: Int = -1,
    var isGranted: Boolean = false,
): Parcelable {
    /** The form Java callers use: each set bit of mask (2 subTitle, 8 icon, 16 defaultIc, 32 isGranted) takes that default. */
    constructor(title: String, subTitle: String?, permission: String, icon: String?, defaultIc: Int, isGranted: Boolean, mask: Int, marker: Any?) : this(
        title, if (mask and 2 != 0) null else subTitle, permission, if (mask and 8 != 0) null else icon,
        if (mask and 16 != 0) -1 else defaultIc, if (mask and 32 != 0) false else isGranted
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Both nullable strings go through writeString, which accepts null, so a missing subtitle
        // or icon still fills its slot.
        dest.writeString(subTitle)
        dest.writeString(permission)
        dest.writeString(icon)
        dest.writeInt(defaultIc)
        // The flag travels as an int, 1 for granted and 0 otherwise.
        dest.writeInt(if (isGranted) 1 else 0)
    }

    companion object {
        // Shared creator; 16 selects the PermissionItem variant
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionItem> = ParcelableCreator(16) as Parcelable.Creator<PermissionItem>
    }
}
