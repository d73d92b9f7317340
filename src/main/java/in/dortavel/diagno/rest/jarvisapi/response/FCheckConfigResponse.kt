/*
 * Wraps a provider's id, key and name, along with a nested tests config, all read from JSON. It
 * writes them to a Parcel in that order: an int slot for id, the two strings, and then the nested
 * config behind a presence flag.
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
data class FCheckConfigResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("providerKey") val providerKey: String?,
    @SerializedName("providerName") val providerName: String?,
    @SerializedName("config") val testsConfig: BoxTestsConfigResponse?
) : APIResponse(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 marks a missing value; otherwise the helper writes the present value
        if (id == null) {
            dest.writeInt(0)
        } else {
            PreferenceUtilsHolder.writeNonNullInt(dest, id)
        }
        dest.writeString(providerKey)
        dest.writeString(providerName)
        // A 1 flag tells a reader that the nested config's own fields follow. A 0 on its own means
        // the config was absent, so when testsConfig is null the Parcel ends right after that 0.
        if (testsConfig != null) {
            dest.writeInt(1)
            testsConfig.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FCheckConfigResponse> = MultiParcelCreator(4) as Parcelable.Creator<FCheckConfigResponse>
    }
}
