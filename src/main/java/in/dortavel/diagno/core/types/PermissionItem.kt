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
    override fun describeContents(): Int = 0

    /**
     * Field order here is the parcel layout; whatever reads it back must take the same six values
     * in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(permission)
        dest.writeString(icon)
        dest.writeInt(defaultIc)
        // Boolean stored as int: 1 true, 0 false.
        dest.writeInt(if (isGranted) 1 else 0)
    }

    companion object {
        // Shared creator; 16 selects the PermissionItem variant
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionItem> = ParcelableCreator(16) as Parcelable.Creator<PermissionItem>
    }
}
