/*
 * Holds two screen positions and a speed from a JSON reply, matched on the exact key names in the
 * SerializedName annotations, and can be written into a Parcel. writeToParcel writes exactly five
 * ints in a fixed order: posistion1X, posistion1Y, posistion2X, posistion2Y, then speed.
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
data class DragScreen(
    @SerializedName("Posistion1_X") val posistion1X: Int?,
    @SerializedName("Posistion1_Y") val posistion1Y: Int?,
    @SerializedName("Posistion2_X") val posistion2X: Int?,
    @SerializedName("Posistion2_Y") val posistion2Y: Int?,
    @SerializedName("Speed") val speed: Int?
) : APIResponse(), Parcelable {

    /**
     * Each field takes one int slot even when it is null, so the Parcel always holds five values.
     * For example, when speed is null, the last slot written is 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 marks a missing value; otherwise the helper writes the present value
        if (posistion1X == null) {
            dest.writeInt(0)
        } else {
            PreferenceUtilsHolder.writeNonNullInt(dest, posistion1X)
        }
        if (posistion1Y == null) {
            dest.writeInt(0)
        } else {
            PreferenceUtilsHolder.writeNonNullInt(dest, posistion1Y)
        }
        if (posistion2X == null) {
            dest.writeInt(0)
        } else {
            PreferenceUtilsHolder.writeNonNullInt(dest, posistion2X)
        }
        if (posistion2Y == null) {
            dest.writeInt(0)
        } else {
            PreferenceUtilsHolder.writeNonNullInt(dest, posistion2Y)
        }
        if (speed == null) {
            dest.writeInt(0)
        } else {
            PreferenceUtilsHolder.writeNonNullInt(dest, speed)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Android looks up this static field by name to rebuild the object from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<DragScreen> = MultiParcelCreator(3) as Parcelable.Creator<DragScreen>
    }
}
