/*
 * Parcelable record of three strings and an int; riu is the only field that is mutable or
 * nullable.
 */
package `in`.dortavel.pdd.common.remote.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel2.ModelParcelCreator

@Keep
data class Defect(val ke: String, var riu: String?, val sc: Int, val ti: String) : Parcelable{
    companion object {
        // Shared creator; the argument selects which model it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<Defect> = ModelParcelCreator(16) as Parcelable.Creator<Defect>
    }

    override fun describeContents() = 0

    /**
     * Writes ke, riu, sc and ti in that order, which is the layout the shared creator must read
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ke)
        dest.writeString(riu)
        dest.writeInt(sc)
        dest.writeString(ti)
    }

}
