/*
 * Holds text, a type string, and optional nested action and button settings, all decoded by Gson
 * from short keys. writeToParcel emits the fields in declaration order: strings directly, and each
 * nested object behind a 0/1 presence int. Any reader has to consume them in exactly that
 * sequence.
 */
package `in`.dortavel.diagno.ui.base.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import diagno.parcel.ParcelCreator

@Keep
data class EventConfiguration constructor
    (
        @SerializedName(value = "_t") var title: String?,
        @SerializedName(value = "msg") var message: String?,
        @SerializedName(value = "_a") var action: Action?,
        @SerializedName(value = "ty") val type: String?,
        @SerializedName(value = "pb") var positiveButton: ActionConfig?,
        @SerializedName(value = "nb") var negativeButton: ActionConfig?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title).let {
            dest.writeString(message)
            if (action == null) dest.writeInt(0) else {
                dest.writeInt(1)
                // action is a var, so the compiler cannot smart-cast it after the null check, and
                // the call goes through ?. instead.
                action?.writeToParcel(dest, flags)
            }
            dest.writeString(type).let {
                if (positiveButton == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    positiveButton?.writeToParcel(dest, flags)
                }
                // With both buttons null, the output ends with two 0 ints; with only
                // negativeButton set, it ends with 0, then 1 and the button's fields.
                if (negativeButton == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    negativeButton?.writeToParcel(dest, flags)
                }
            }

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventConfiguration> = ParcelCreator(15) as Parcelable.Creator<EventConfiguration>
    }
}
