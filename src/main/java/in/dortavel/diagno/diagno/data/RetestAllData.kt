/*
 * Carries a retest message, a retest count and a retest flag, which Gson maps from the short JSON
 * keys and which Android passes between components as a Parcelable.
 */
package `in`.dortavel.diagno.diagno.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dortavel.diagno.parcel.MultiParcelCreator
import com.google.gson.annotations.SerializedName

@Keep
data class RetestAllData(
    @SerializedName("rm")
    var retestMessage: String? = null,
    @SerializedName("rac")
    var retestAllCount: Int? = 0,
    @SerializedName("cr")
    var checkRetest: Boolean? = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = MultiParcelCreator(18) as Parcelable.Creator<RetestAllData>
    }

    /**
     * Write order is fixed: the message first, then the count and the flag, each as a presence int
     * followed by its value. For count 3 and flag true, the ints after the string are 1, 3, 1, 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(retestMessage)
            // nullable values are written as a presence flag followed by the value
            val count = retestAllCount
            if (count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(count)
            }
            val retest = checkRetest
            if (retest == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (retest) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int = 0

}
