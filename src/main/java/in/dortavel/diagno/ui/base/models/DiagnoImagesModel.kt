/*
 * Holds a base URL and four image names, written to a Parcel as five strings in declared order
 * with no presence markers, since writeString records null itself.
 */
package `in`.dortavel.diagno.ui.base.models

import android.os.Parcel
import android.os.Parcelable
import parcel.creators.TypedParcelCreator

data class DiagnoImagesModel(
    val baseUrl: String?,
    val posImage: String?,
    val negImage: String?,
    val warnImage: String?,
    val alertImage: String?,

) : Parcelable {
    override fun describeContents(): Int =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A reader must read the strings back in this same order, baseUrl first and alertImage
        // last.
        parcel.writeString(baseUrl)
        parcel.writeString(posImage)
        parcel.writeString(negImage)
        parcel.writeString(warnImage)
        parcel.writeString(alertImage)
    }

    companion object {
        // Shared creator; the index selects this model type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnoImagesModel> =
            TypedParcelCreator(25) as Parcelable.Creator<DiagnoImagesModel>
    }


}
