/*
 * Bundles a title, an optional show flag and an optional Action, read from JSON by Gson, and
 * carries them through a Parcel. The nullable Boolean takes two ints: a presence flag, then 1 or
 * 0. The nested Action reuses its own CREATOR and writeToParcel, so both sides must keep the same
 * field order.
 */
package `in`.dortavel.diagno.ui.base.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActionConfig (
    @SerializedName("_t") var title: String?,
    @SerializedName("_s") var show: Boolean?,
    @SerializedName("_a") var action: Action?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionConfig> = object : Parcelable.Creator<ActionConfig> {
            override fun createFromParcel(parcel: Parcel): ActionConfig {
                // A leading 0 marks a null value.
                return ActionConfig(
                    title = parcel.readString(),
                    show = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    action = if (parcel.readInt() == 0) null else Action.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ActionConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Local copy so the var can be smart-cast inside when.
        val show = this.show
        when (show) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (show) 1 else 0)
            }
        }
        val action = this.action
        when (action) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                action.writeToParcel(dest, flags)
            }
        }
    }
}
