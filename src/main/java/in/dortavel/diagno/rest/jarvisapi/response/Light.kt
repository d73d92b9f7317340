/*
 * Light maps the light, bright and temp JSON fields and flattens them into a Parcel in a fixed
 * order, with a presence flag before each value.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dortavel.diagno.parcel.MultiParcelCreator
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse

@Keep
data class Light(

  @SerializedName("light") val light: Int?,

  @SerializedName("bright") val bright: Double?,

  @SerializedName("temp") val temp: Int?
) : APIResponse(), Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Each nullable value is prefixed with a presence flag
    if (light == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(light)
    }
    if (bright == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(bright)
    }
    if (temp == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(temp)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Light> = MultiParcelCreator(6) as Parcelable.Creator<Light>
  }

}
