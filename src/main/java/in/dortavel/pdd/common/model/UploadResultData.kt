/*
 * Holds an upload's image URL, status, info text and id, and lets Android pass it between
 * components as a Parcelable. writeToParcel and createFromParcel must handle the four strings in
 * the same order.
 */
package `in`.dortavel.pdd.common.model

import android.os.Parcel
import android.os.Parcelable

data class UploadResultData(
    val imageUrl: String,
    val status: String,
    val info: String,
    val pddId: String
) :
    Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
        out.writeString(status)
        out.writeString(info)
        out.writeString(pddId)
    }

    override fun describeContents(): Int {
        // Zero means the content holds no special objects such as file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadResultData> = object : Parcelable.Creator<UploadResultData> {
            override fun createFromParcel(parcel: Parcel): UploadResultData {
                // A null read becomes an empty string, so every non-null field gets a value.
                return UploadResultData(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<UploadResultData?> {
                // Returns all-null slots for the framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
