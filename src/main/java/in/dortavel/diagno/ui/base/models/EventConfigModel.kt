/*
 * Holds an event's title, message, action and two button configurations, all mutable and nullable,
 * and writes them to a Parcel by handing each nested object to its own writeToParcel.
 */
package `in`.dortavel.diagno.ui.base.models

import android.os.Parcel
import android.os.Parcelable
import parcel.creators.TypedParcelCreator

data class EventConfigModel (
    var title: String?,
    var message: String?,
    var action: ActionModel?,
    var positiveButton: ActionConfigModel?,
    var negativeButton: ActionConfigModel?
) : Parcelable {

    override fun describeContents(): Int =  0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        // Each nested object is preceded by a 0 or 1 marker; with only positiveButton set, the
        // markers are 0, 1 and 0, with the button's fields after the 1.
        if(action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The safe call is needed because a var property is not smart cast after the null
            // check.
            action?.writeToParcel(parcel, flags)
        }
        if(positiveButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            positiveButton?.writeToParcel(parcel, flags)
        }
        if(negativeButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            negativeButton?.writeToParcel(parcel, flags)
        }
    }

    companion object {
        // Shared creator; the index selects this model type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EventConfigModel> =
            TypedParcelCreator(26) as Parcelable.Creator<EventConfigModel>
    }
}
