/*
 * Holds one test entry that Gson maps from short JSON keys, and writes it into an Android Parcel
 * field by field. writeToParcel always writes in declaration order, so the creator in the
 * companion object must read back the same sequence.
 */
package `in`.dortavel.diagno.core.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.hardware.util.HardwareUtils
import com.google.gson.annotations.SerializedName
import parcel.creators.TypedParcelCreator

@Keep
data class TestItem(
    @SerializedName("gid") var groupId: Int?,
    @SerializedName("tk") val id: String,
    @SerializedName("ty") val type: String,
    @SerializedName("mtim") val maxTimeInMilles: Long?,
    @SerializedName("rdim") val resultDelayInMillis: Long?,
    @SerializedName("ed") val extraData: ExtraData?,
    @SerializedName("exp") var expression: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (groupId == null) dest.writeInt(0) else HardwareUtils.writeNullableInt(dest, groupId!!)
        dest.writeString(id)
        dest.writeString(type)
        // Each nullable Long writes an int flag first: 0 for null, or 1 followed by the value. For
        // example, maxTimeInMilles = 5000 writes 1 then 5000.
        if (maxTimeInMilles == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(maxTimeInMilles)
        }
        if (resultDelayInMillis == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(resultDelayInMillis)
        }
        // Nested extra data uses the same 0/1 flag, then writes its own fields into this parcel.
        if (extraData == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            extraData.writeToParcel(dest, flags)
        }
        dest.writeString(expression)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestItem> = TypedParcelCreator(12) as Parcelable.Creator<TestItem>
    }
}
