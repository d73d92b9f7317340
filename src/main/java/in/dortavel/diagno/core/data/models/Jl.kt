/*
 * Holds four non-null strings and writes them to a Parcel in declaration order. The paired creator
 * must read them back in that same order.
 */
package `in`.dortavel.diagno.core.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import creators.ParcelableCreator

@Keep
data class Jl(

    val des: String,

    val img: String,

    val md: String,

    val ti: String

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(des)
        dest.writeString(img)
        dest.writeString(md)
        dest.writeString(ti)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Jl> = ParcelableCreator(2) as Parcelable.Creator<Jl>
    }
}
