/*
 * Holds an action type string and an optional key/value map, which Gson fills from short JSON
 * keys, and copies both through a Parcel. The map is written as a null flag, an entry count, then
 * each key followed by its value. CREATOR reads back that exact layout.
 */
package `in`.dortavel.diagno.ui.base.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.HashMap

@Keep
data class Action (
    @SerializedName("at") var actionType: String?,
    @SerializedName("ad") var actionData: HashMap<String, Any?>? = hashMapOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action {
                // A leading 0 marks a null map.
                return Action(
                    actionType = parcel.readString(),
                    actionData = if (parcel.readInt() == 0) null else HashMap<String, Any?>().apply {
                        // Reads one key and value per counted entry, so a map written with 3
                        // entries takes 3 string/value pairs. Keys cannot be null on the write
                        // side because the map's key type is non-null String.
                        repeat(parcel.readInt()) { _ ->
                            this[parcel.readString()!!] = parcel.readValue(Action::class.java.classLoader)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionType)
        // Copied into a local because the property is a var, which lets the when branch smart-cast
        // it to non-null.
        val actionData = this.actionData
        when (actionData) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(actionData.size)
                actionData.forEach {
                    dest.writeString(it.key)
                    // writeValue only accepts types Parcel knows how to write. readValue then
                    // restores each one using this class's class loader.
                    dest.writeValue(it.value)
                }
            }
        }
    }
}
