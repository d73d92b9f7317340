/*
 * Holds the message, code and r_id fields of an API reply, filled by Gson from those JSON keys,
 * and writes them into a Parcel so the object can be passed between Android components.
 * writeToParcel writes message, then one int slot for code, then rId, and anything reading the
 * Parcel must follow that order.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dortavel.diagno.parcel.MultiParcelCreator
import util.PreferenceUtilsHolder
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class CommonResponse(

    @SerializedName("message") val message: String?,
    @SerializedName("code") val code: Int?,
    @SerializedName("r_id") val rId: String?

) : APIResponse(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        // 0 marks a missing value; otherwise the helper writes the present value
        if (code == null) {
            dest.writeInt(0)
        } else {
            PreferenceUtilsHolder.writeNonNullInt(dest, code)
        }
        dest.writeString(rId)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Android finds this static field by name when it rebuilds the object from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<CommonResponse> = MultiParcelCreator(2) as Parcelable.Creator<CommonResponse>
    }
}
