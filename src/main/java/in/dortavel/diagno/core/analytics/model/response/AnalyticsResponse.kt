/*
 * Holds an analytics reply that Gson fills from short JSON keys, and flattens it into a Parcel.
 * Whether the reply counts as valid depends only on its response id.
 */
package `in`.dortavel.diagno.core.analytics.model.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.dortavel.diagno.core.responses.BaseResponse
import parcel2.ModelParcelCreator

@Keep
data class AnalyticsResponse(
    @field:SerializedName("m")
    val status: String?,

    @SerializedName("r_id")
    val responseId: String?,

    @SerializedName("s")
    val statusCode: Int?

) : BaseResponse() {

    /**
     * A null or empty response id makes the reply invalid, whatever the status text or status
     * code.
     */
    override fun isValid(): Boolean = !responseId.isNullOrEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(responseId)
        // A presence flag comes before the nullable code so a reader can tell null from a real
        // value; a code of 7 writes 1 then 7, and null writes only 0.
        if (statusCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(statusCode)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsResponse> = ModelParcelCreator(25) as Parcelable.Creator<AnalyticsResponse>
    }
}
