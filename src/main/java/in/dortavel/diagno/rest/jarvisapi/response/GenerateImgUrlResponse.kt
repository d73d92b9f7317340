/*
 * Carries a url and a txnId from a JSON reply and writes both into a Parcel as strings, url first.
 * It needs no int markers because Parcel.writeString accepts null.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dortavel.diagno.parcel.MultiParcelCreator
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class GenerateImgUrlResponse(
    @SerializedName("url")
    val url: String?,
    @SerializedName("txnId")
    val txnId: String?
) : APIResponse(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(txnId)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GenerateImgUrlResponse> = MultiParcelCreator(5) as Parcelable.Creator<GenerateImgUrlResponse>
    }
}
