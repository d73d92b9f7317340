/*
 * Holds an optional id, a type string and an optional EventConfigModel, and writes them to a
 * Parcel with presence markers for the nullable non-string fields.
 */
package `in`.dortavel.diagno.ui.base.models

import android.os.Parcel
import android.os.Parcelable
import parcel.creators.TypedParcelCreator

data class EventUIModel(
    val id: Int?,
    val type: String?,
    val eventConfiguration: EventConfigModel?
) : Parcelable {

    override fun describeContents(): Int =  0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Int? needs a marker because writeInt has no null form; id = 7 writes 1 then 7, and
        // null writes only 0.
        if(id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(type)
        if(eventConfiguration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eventConfiguration.writeToParcel(parcel, flags)
        }
    }

    companion object {
        // Shared creator; the index selects this model type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EventUIModel> =
            TypedParcelCreator(28) as Parcelable.Creator<EventUIModel>
    }
}
