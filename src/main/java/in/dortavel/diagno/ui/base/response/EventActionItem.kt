/*
 * Pairs an action id with an optional EventConfiguration, read from JSON by Gson and written to a
 * Parcel in field order. EventActionConfigItem embeds it using the same flag-then-content layout.
 */
package `in`.dortavel.diagno.ui.base.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import diagno.parcel.ParcelCreator

@Keep
data class EventActionItem constructor
    (
        @SerializedName("id") val id: Int,
        @SerializedName("cd") val eventConfiguration: EventConfiguration?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // 0 marks a missing configuration; 1 is followed by that configuration's own fields.
        if (eventConfiguration == null) dest.writeInt(0) else {
            dest.writeInt(1)
            eventConfiguration.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventActionItem> = ParcelCreator(14) as Parcelable.Creator<EventActionItem>
    }
}
