/*
 * Holds an action type string and an optional map of action data, written to a Parcel as the
 * string, a presence marker, then the entry count and the key-value pairs.
 */
package `in`.dortavel.diagno.ui.base.models

import android.os.Parcel
import android.os.Parcelable
import parcel.creators.TypedParcelCreator
import java.util.HashMap

data class ActionModel(
    val actionType: String?,
    val actionData: HashMap<String, Any?>? = HashMap()
) : Parcelable {
    override fun describeContents(): Int =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        if (actionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes first so a reader knows how many pairs to read; for {"id"=5} this
            // writes 1, 1, "id", then 5.
            parcel.writeInt(actionData.size)
            val iter = actionData.iterator()
            while (iter.hasNext()) {
                val (key, value) = iter.next()
                parcel.writeString(key)
                // writeValue throws for any value type that Parcel cannot marshal.
                parcel.writeValue(value)
            }
        }
    }

    companion object {
        // Shared creator; the index selects this model type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionModel> =
            TypedParcelCreator(24) as Parcelable.Creator<ActionModel>
    }
}
