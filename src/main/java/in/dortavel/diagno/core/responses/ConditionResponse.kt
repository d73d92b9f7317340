/*
 * Holds one condition that Gson reads from short JSON keys, and flattens it into a Parcel.
 * writeToParcel writes the expression string first, then each nullable field as a flag int
 * followed by its value when present, so whatever reads the Parcel must take the values in this
 * same order.
 */
package `in`.dortavel.diagno.core.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.creators.TypedParcelCreator

@Keep
data class ConditionResponse(
    @SerializedName("exp")
    var expression: String?,
    @SerializedName("bc")
    var beforeCreate: Boolean?,
    @SerializedName("rc")
    var resultCode: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expression)
        // Nullable values are written as a presence flag followed by the value
        val beforeCreate = beforeCreate
        // Example: beforeCreate=false and resultCode=null write flag 1, then value 0, then flag 0.
        if (beforeCreate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (beforeCreate) 1 else 0)
        }
        val resultCode = resultCode
        if (resultCode == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(resultCode)
    }

    companion object {
        // Shared creator, selected by type index
        @JvmField
        val CREATOR: Parcelable.Creator<ConditionResponse> = TypedParcelCreator(7) as Parcelable.Creator<ConditionResponse>
    }
}
