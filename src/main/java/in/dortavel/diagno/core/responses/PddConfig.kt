/*
 * Configuration parsed by Gson from short JSON keys, carrying four optional strings and an
 * optional Jsel. writeToParcel writes the strings in declaration order, then a presence flag, and
 * then the Jsel's own parcel data when it is set, so a reader must take the values in that order.
 */
package `in`.dortavel.diagno.core.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.dortavel.diagno.core.data.models.Jsel
import parcel.creators.TypedParcelCreator

@Keep
data class PddConfig(
    @SerializedName("st")
    val shareText: String?,
    @SerializedName("seu")
    val socktEndUrl: String?,
    @SerializedName("mak")
    val mirrorAccountKey: String?,
    @SerializedName("lk")
    val legoKey: String?,
    @SerializedName("jsel")
    val jsel: Jsel?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.shareText)
        parcel.writeString(this.socktEndUrl)
        parcel.writeString(this.mirrorAccountKey)
        parcel.writeString(this.legoKey)
        // jsel is a val, so Kotlin smart-casts it below. A null jsel ends the data with flag 0.
        if (this.jsel == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        this.jsel.writeToParcel(parcel, flags)
    }

    companion object {
        // Shared creator, selected by type index
        @JvmField
        val CREATOR: Parcelable.Creator<PddConfig> = TypedParcelCreator(11) as Parcelable.Creator<PddConfig>
    }
}
