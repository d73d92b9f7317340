/*
 * Holds a session response decoded from short JSON keys and carries it through an Android Parcel.
 * Each nullable number is written as a presence int, 0 for absent or 1 for present, followed by
 * the value. Strings are written directly, since Parcel strings can hold null themselves.
 * createFromParcel must read in exactly the order writeToParcel writes: id, sessionId, src, cd,
 * ua.
 */
package `in`.dortavel.diagno.integration.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import `in`.dortavel.diagno.core.responses.BaseResponse

data class SplitInitSessionResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("sid")
    val sessionId: String?,
    @SerializedName("src")
    val src: String?,
    @SerializedName("cd")
    val cd: Long?,
    @SerializedName("ua")
    val ua: Long?
) : BaseResponse() {

    companion object CREATOR : Parcelable.Creator<SplitInitSessionResponse> {

        override fun createFromParcel(parcel: Parcel): SplitInitSessionResponse {
            // Each conditional reads the flag before the value. For example, id = 7 was written as
            // 1 then 7, so the reads yield 1 then 7; id = null was written as a single 0, so
            // nothing more is read for it.
            return SplitInitSessionResponse(
                id = if (parcel.readInt() != 0) parcel.readInt() else null,
                sessionId = parcel.readString(),
                src = parcel.readString(),
                cd = if (parcel.readInt() != 0) parcel.readLong() else null,
                ua = if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<SplitInitSessionResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Fields are written in the same order as the constructor arguments in createFromParcel;
        // otherwise later reads would consume bytes meant for earlier fields.
        with(parcel) {
            writeString(sessionId)
            writeString(src)
            if (cd == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(cd)
            }
            if (ua == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(ua)
            }
        }

    }
}
