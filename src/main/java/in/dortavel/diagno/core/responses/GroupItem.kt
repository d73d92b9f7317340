/*
 * A group entry parsed by Gson and flattened into a Parcel as the id, then 1 or 0 for
 * isParallelExecution, then the expression string.
 */
package `in`.dortavel.diagno.core.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.creators.TypedParcelCreator

@Keep
data class GroupItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("ipe")
    val isParallelExecution: Boolean,
    @SerializedName("exp")
    var expression: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        // The Boolean is stored as an int, 1 for true and 0 for false, in the same way as the
        // other response types.
        dest.writeInt(if (this.isParallelExecution) 1 else 0)
        dest.writeString(this.expression)
    }

    companion object {
        // Shared creator, selected by type index
        @JvmField
        val CREATOR: Parcelable.Creator<GroupItem> = TypedParcelCreator(10) as Parcelable.Creator<GroupItem>
    }
}
