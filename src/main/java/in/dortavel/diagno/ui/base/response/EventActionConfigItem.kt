/*
 * Holds one event-action entry that Gson decodes from short JSON keys, and writes it to a Parcel.
 * The id and event string go first, then the nested EventActionItem behind a presence flag, and
 * the companion CREATOR rebuilds the object.
 */
package `in`.dortavel.diagno.ui.base.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import diagno.parcel.ParcelCreator

@Keep
data class EventActionConfigItem constructor
    (
        @SerializedName("id") val eventActionId: Int,
        @SerializedName("ek") val event: String?,
        @SerializedName("ac") val eventActionItem: EventActionItem?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(eventActionId)
        dest.writeString(event)
        // A null item writes only 0, while a present one writes 1 and then its own fields, so the
        // reading side must check the flag before reading nested data.
        if (eventActionItem == null) dest.writeInt(0) else {
            dest.writeInt(1)
            eventActionItem.writeToParcel(dest, flags)
        }
    }

    companion object {
        // Shared creator; the number selects the type it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<EventActionConfigItem> = ParcelCreator(13) as Parcelable.Creator<EventActionConfigItem>
    }
}
