/*
 * Holds an uploaded image's numeric id and its URL as a response object that can be written to,
 * and rebuilt from, an Android Parcel.
 */
package `in`.dortavel.diagno.integration.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import `in`.dortavel.diagno.core.responses.BaseResponse

@Keep
data class S3ImageUploadResponse(
    val imageId: Int,
    val url: String
) : BaseResponse() {

    companion object CREATOR : Parcelable.Creator<S3ImageUploadResponse> {

        override fun createFromParcel(parcel: Parcel): S3ImageUploadResponse {
            // Reads the fields in the order writeToParcel writes them, int first and then string;
            // a null string read here throws because of the non-null assertion.
            return S3ImageUploadResponse(
                imageId = parcel.readInt(),
                url = parcel.readString()!!
            )

        }

        override fun newArray(size: Int): Array<S3ImageUploadResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageId)
        parcel.writeString(url)
    }
}
