/*
 * Holds a nullable title, show flag and nested ActionModel, writing them to a Parcel in a fixed
 * order that any reader must follow.
 */
package `in`.dortavel.diagno.ui.base.models

import android.os.Parcel
import android.os.Parcelable
import parcel.creators.TypedParcelCreator

data class ActionConfigModel(
    val title: String?,
    val show: Boolean?,
    val action: ActionModel?
) : Parcelable {
    override fun describeContents(): Int =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A 0 or 1 marker comes before the Boolean so a reader can tell null from false; show =
        // false writes 1 then 0.
        if (show == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (show) 1 else 0)
        }
        // Same marker scheme; when present, the action's own fields follow inline.
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
    }

    companion object {
        // Shared creator; the index selects this model type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionConfigModel> =
            TypedParcelCreator(23) as Parcelable.Creator<ActionConfigModel>
    }
}
