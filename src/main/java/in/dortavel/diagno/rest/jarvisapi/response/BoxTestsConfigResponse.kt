/*
 * Holds a test configuration parsed by Gson and writes it to a Parcel as the version string
 * followed by the test list. Any reader of the parcel must take the values in that order.
 */
package `in`.dortavel.diagno.rest.jarvisapi.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import diagno.parcel.ParcelCreator
import `in`.solralio.api.kotlin.response.APIResponse
import util.FragmentUtilsKt

@Keep
data class BoxTestsConfigResponse(
    @SerializedName(value = "config_version")
    val configVersion: String?,
    @SerializedName(value = "tests")
    val tests: List<TestConfig>?
) : APIResponse(), Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(configVersion)
      // A null list ends the parcel with a single 0, and the early return skips the helper.
      // Otherwise the helper receives flag 1 and yields each TestConfig to write itself.
      if (tests == null) {
        writeInt(0)
        return
      }
      val iterator = FragmentUtilsKt.writeListHeader(this, 1, tests)
      while (iterator.hasNext()) {
        (iterator.next() as TestConfig).writeToParcel(this, flags)
      }
    }
  }

  override fun describeContents() = 0


  companion object {
    // Shared creator; the number selects this type.
    @JvmField
    val CREATOR: Parcelable.Creator<BoxTestsConfigResponse> = ParcelCreator(29) as Parcelable.Creator<BoxTestsConfigResponse>
  }
}
