/*
 * Carries the secondary app status reply, a transaction id and a message read from the JSON keys
 * "pti" and "msg". It can be passed between Android components as a Parcelable.
 */
package `in`.dortavel.pdd.common.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.solralio.api.kotlin.response.APIResponse
import parcel2.ModelParcelCreator

@Keep
data class SecondaryAppStatusResponse(@SerializedName("pti") var pddTxnId: String = "",
        @SerializedName("msg") var data: String = "") : APIResponse(), Parcelable {

  /**
   * Writes the transaction id before the message, so any reader of this parcel must read the two
   * strings in this same order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(pddTxnId)
    parcel.writeString(data)
  }

  override fun describeContents() = 0

  companion object {
    /**
     * The creator comes from ModelParcelCreator through an unchecked cast, so the cast itself
     * checks nothing at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<SecondaryAppStatusResponse> =
        ModelParcelCreator(24) as Parcelable.Creator<SecondaryAppStatusResponse>
  }
}
