/*
 * Holds one image transaction's fields, which Gson reads and writes under the JSON keys shown, and
 * can be passed between Android components as a Parcelable. writeToParcel and CREATOR must stay in
 * step, since both handle the same five nullable strings in the same order.
 */
package `in`.dortavel.diagno.rest.jarvisapi.request

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageTxnRequest(
        @SerializedName("imageUrl")  val imageUrl: String? = null,
        @SerializedName("txnId") val txnId: String? = null,
        @SerializedName("side") val side: String? = null,
        @SerializedName("imageKey") val imageKey: String? = null,
        @SerializedName("imageName") val imageName: String? = null
): Parcelable {

    /**
     * Writes in constructor order. createFromParcel reads by position, so any reordered or added
     * field must change there too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(txnId)
        dest.writeString(side)
        dest.writeString(imageKey)
        dest.writeString(imageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageTxnRequest> {
        /**
         * Reads in written order: imageUrl, txnId, side, imageKey, imageName. A null that was
         * written comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): ImageTxnRequest {
            return ImageTxnRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageTxnRequest?> {
            return arrayOfNulls(size)
        }
    }
}
