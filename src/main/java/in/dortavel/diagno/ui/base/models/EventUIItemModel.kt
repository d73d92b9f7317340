/*
 * Holds an event action id, an event name, an optional override EventConfigModel and a type
 * string, writing them to a Parcel in declared order.
 */
package `in`.dortavel.diagno.ui.base.models

import android.os.Parcel
import android.os.Parcelable
import parcel.creators.TypedParcelCreator

data class EventUIItemModel (
    val eventActionId: Int,
    val event: String?,
    var overrideConfig: EventConfigModel?,
    var type: String?
) : Parcelable {

    override fun describeContents(): Int =  0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventActionId)
        parcel.writeString(event)
        // The override config gets a presence marker, so type is written after the whole nested
        // config when present, or right after the 0 marker when null.
        if(overrideConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            overrideConfig?.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
    }

    companion object {
        // Shared creator; the index selects this model type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EventUIItemModel> =
            TypedParcelCreator(27) as Parcelable.Creator<EventUIItemModel>
    }
}
