/*
 * Holds a camera index and its photo configurations from JSON and writes them to a Parcel, first
 * the camera Int and then the photo list. Its creator comes from the multi-type creator with
 * selector 0.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dortavel.diagno.parcel.MultiParcelCreator
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse
import util.FragmentUtilsKt

@Keep
data class CamConfig(
    @SerializedName("camera") val camera: Int =0,
    @SerializedName("photos") val photos: List<PhotoConfig>?
) : APIResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(camera)
        // A missing photo list is written as a lone 0, so camera 2 with null photos gives just 2
        // then 0. Otherwise each PhotoConfig writes itself as the helper's iterator yields it.
        if (photos == null) {
            parcel.writeInt(0)
            return
        }
        val iterator = FragmentUtilsKt.writeListHeader(parcel, 1, photos)
        while (iterator.hasNext()) {
            (iterator.next() as PhotoConfig).writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the number selects this type.
        @JvmField
        val CREATOR: Parcelable.Creator<CamConfig> = MultiParcelCreator(0) as Parcelable.Creator<CamConfig>
    }

}
