/*
 * PhotoConfig maps one photo's priority, side, key, color, crop rect, camera setting and lights
 * from JSON. It writes them to a Parcel in declaration order and nests each child's own
 * writeToParcel output.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dortavel.diagno.parcel.MultiParcelCreator
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class PhotoConfig(

  @SerializedName("priority") val priority: Int = 0,

  @SerializedName("side") val side: String = "",

  @SerializedName("key") val photoKey: String = "",

  @SerializedName("color") val color: String = "",

  @SerializedName("rect") val cropRectInfo: RectInfo?,

  @SerializedName("camera_setting") val cameraSetting: CameraSetting?,

  @SerializedName("lights") val lights: List<Light>?
) : APIResponse(), Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The three strings go out through writeString with no presence flags, unlike the three nullable
   * children below.
   */
  override fun writeToParcel(dest: Parcel, flag: Int) {
    dest.writeInt(priority)
    dest.writeString(side)
    dest.writeString(photoKey)
    dest.writeString(color)
    dest.apply {
      // Each nullable child is written as flag 1 plus its own fields, or as a lone 0.
      cropRectInfo?.let { photoConfig ->
        writeInt(1)
        photoConfig.writeToParcel(dest, flag)
      } ?: kotlin.run {
        writeInt(0)
      }
    }
    dest.apply {
      cameraSetting?.let { photoConfig ->
        writeInt(1)
        photoConfig.writeToParcel(dest, flag)
      } ?: kotlin.run {
        writeInt(0)
      }
    }

    dest.apply {
      // Lights add a count after the flag, so one Light with all values null writes 1, 1, 0, 0, 0.
      lights?.let {
        writeInt(1)
        writeInt(it.size)
        for (light in it) {
          light.writeToParcel(dest, flag)
        }
      } ?: kotlin.run {
        writeInt(0)
      }
    }

  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PhotoConfig> = MultiParcelCreator(8) as Parcelable.Creator<PhotoConfig>
  }
}
