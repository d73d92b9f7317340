/*
 * Wraps an optional list of Jl entries and writes it inline to a Parcel as a presence flag, then a
 * count, then each entry.
 */
package `in`.dortavel.diagno.core.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import creators.ParcelableCreator

@Keep
data class Jsel(
    val jl: ArrayList<Jl>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (jl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writing the size first tells the reader how many entries follow; an empty list
            // writes 1 then 0.
            dest.writeInt(jl.size)
            jl.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Jsel> = ParcelableCreator(3) as Parcelable.Creator<Jsel>
    }
}
