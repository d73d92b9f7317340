/*
 * Holds one help screen's Data items and its priority, and writes them to a Parcel in a fixed
 * order.
 */
package `in`.dortavel.pdd.common.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel2.ModelParcelCreator

@Keep
data class HelpScreen(
    val data: List<Data>,
    val priority: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first and priority last, so all items are read before priority.
        out.writeInt(data.size)
        data.forEach { it.writeToParcel(out, flags) }
        out.writeInt(priority)
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR = ModelParcelCreator(18)
    }
}
