/*
 * Records a split-restore run as a master test key, an execution time and a map of result keys to
 * ints. Gson reads it from JSON, and it can be written to a Parcel.
 */
package `in`.dortavel.diagno.diagno.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dortavel.diagno.parcel.MultiParcelCreator
import com.google.gson.annotations.SerializedName

@Keep
data class SplitRestoreSession(
    @SerializedName("masterTestKey")
    val masterTestKey: String?,
    @SerializedName("executedAt")
    val executedAt: Long?,
    @SerializedName("resultKeys")
    val resultKeys: Map<String, Int>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = MultiParcelCreator(19) as Parcelable.Creator<SplitRestoreSession>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(masterTestKey)
            // nullable values are written as a presence flag followed by the value
            val executed = executedAt
            if (executed == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(executed)
            }
            val keys = resultKeys
            if (keys == null) {
                writeInt(0)
                // A null map ends the output after its 0 flag, so no size is written.
                return
            }
            writeInt(1)
            // The size comes before the pairs so a reader knows how many key and int pairs follow;
            // an empty map writes 1 and then 0.
            writeInt(keys.size)
            for ((key, value) in keys) {
                writeString(key)
                writeInt(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
