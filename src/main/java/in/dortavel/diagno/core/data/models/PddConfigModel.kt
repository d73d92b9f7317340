/*
 * Bundles four optional strings and an optional Jsel into one Parcelable. The strings are written
 * first, then the Jsel is written inline using its own layout.
 */
package `in`.dortavel.diagno.core.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import creators.ParcelableCreator

@Keep
data class PddConfigModel(

    val shareText: String?,

    val socketEndUrl: String?,

    val mirrorAccountKey: String?,

    val legoKey: String?,

    val jsel: Jsel?

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shareText)
        dest.writeString(socketEndUrl)
        dest.writeString(mirrorAccountKey)
        dest.writeString(legoKey)
        // A null jsel writes only 0; otherwise a 1 comes before Jsel's data, which starts with its
        // own presence flag, so a full config ends with 1, 1, count, and then the entries.
        if (jsel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            jsel.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PddConfigModel> = ParcelableCreator(4) as Parcelable.Creator<PddConfigModel>
    }
}
