/*
 * Carries an optional status code with an optional message and title, mapped by Gson from the keys
 * "code", "_m" and "_t" and copied through a Parcel. CREATOR reads the values back in exactly the
 * order writeToParcel writes them: flagged code, then message, then title.
 */
package `in`.dortavel.diagno.ui.base.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatusTitleMessage(
    @SerializedName("code") val statusCode: Int?,
    @SerializedName("_m") var message: String? = null,
    @SerializedName("_t") var title: String? = null
) : Parcelable {

    /**
     * A null code writes only 0, while a code of 200 writes 1 then 200. The reader must consume
     * the flag before the value, or message and title would be read from the wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val statusCode = statusCode
        if (statusCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(statusCode)
        }
        dest.writeString(message)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusTitleMessage> = object : Parcelable.Creator<StatusTitleMessage> {
            override fun createFromParcel(parcel: Parcel): StatusTitleMessage = StatusTitleMessage(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<StatusTitleMessage?> = arrayOfNulls(size)
        }
    }
}
