/*
 * Pairs an integer priority with a failure label, serialized by Gson under the keys pr and label
 * and parcelled for Android IPC.
 */
package `in`.dortavel.diagno.core.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import tc.ParcelCreator

@Keep
data class SoakBatteryFailReason(
    @SerializedName("pr")
    val priority: Int,
    @SerializedName("label")
    val failReasons: String,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as the int then the string, with no null flag; a reader must take them back in
        // this order.
        dest.writeInt(priority)
        dest.writeString(failReasons)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the index selects which model it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<SoakBatteryFailReason> = ParcelCreator(5) as Parcelable.Creator<SoakBatteryFailReason>
    }
}
