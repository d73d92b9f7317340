/*
 * OrientationConfig maps an orientation and an optional cam_config list, then writes both into a
 * Parcel and hands each list entry to that entry's own writeToParcel.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dortavel.diagno.parcel.MultiParcelCreator
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class OrientationConfig(

  @SerializedName("orientation") val orientation: Int = 0,

  @SerializedName("cam_config") val camConfig: List<CamConfig>?
) : APIResponse(), Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flag: Int) {
    dest.writeInt(orientation)
    dest.apply {
      // A present list writes flag 1, its size, then each entry, so two configs give orientation,
      // 1, 2, entry, entry, and an empty list gives 1, 0.
      camConfig?.let { photoConfig ->
        writeInt(1)
        writeInt(photoConfig.size)
        for (config in photoConfig) {
          config.writeToParcel(dest, flag)
        }
      } ?: kotlin.run {
        // A null list writes only the 0 flag, with no size.
        this.writeInt(0)
      }
    }
  }


  companion object {
    @JvmField val CREATOR: Parcelable.Creator<OrientationConfig> = MultiParcelCreator(7) as Parcelable.Creator<OrientationConfig>
  }

}
