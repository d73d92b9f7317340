/*
 * Describes one capture with its rect, identifying strings, priority, time, optional image URL,
 * label, and an optional box command that can be set later through the mutable pbl field. It
 * writes itself to a Parcel field by field for the shared creator.
 */
package `in`.dortavel.pdd.common.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import `in`.dortavel.pdd.common.net.response.RectResponse
import parcel2.ModelParcelCreator

@Keep
data class CaptureData(
    val rect: RectResponse,
    val hex: String,
    val key: String,
    val priority: Int,
    val time: Int,
    val centerImageUrl: String?,
    val label: String,
    var pbl: BoxControlData? = null
) : Parcelable {
    companion object {
        // Shared creator; the index selects which model it builds
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CaptureData> =
            ModelParcelCreator(14) as Parcelable.Creator<CaptureData>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The rect's own data comes first, then the plain fields. Only pbl uses a 0/1 flag, and it
     * needs a safe call because a var cannot be smart-cast.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            rect.writeToParcel(parcel, flags)
            writeString(hex)
            writeString(key)
            writeInt(priority)
            writeInt(time)
            writeString(centerImageUrl)
            writeString(label)
            if (pbl == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                pbl?.writeToParcel(parcel, flags)
            }
        }
    }
}
