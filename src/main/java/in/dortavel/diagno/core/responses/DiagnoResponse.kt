/*
 * Holds the response Gson builds from short JSON keys: a revision, a retry count, and nullable
 * lists of test and group items. isValid accepts the response only when testList is present,
 * whatever the other fields hold. writeToParcel writes each field in declaration order, putting
 * every nullable field behind a presence flag and every list as flag, size, then each item written
 * by its own writeToParcel.
 */
package `in`.dortavel.diagno.core.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcel.creators.TypedParcelCreator

@Keep
data class DiagnoResponse(
    @SerializedName("rv")
    val revision: Int?,
    @SerializedName("rc")
    val retryCount: Int?,
    @SerializedName("tl")
    val testList: List<TestItem>?,
    @SerializedName("gl")
    val groupList: List<GroupItem>?
) : BaseResponse() {

    /**
     * An empty testList still counts as valid; only a null testList fails.
     */
    override fun isValid(): Boolean
        = testList != null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val revision = revision
        if (revision == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(revision)
        }
        val retryCount = retryCount
        if (retryCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(retryCount)
        }
        val testList = testList
        if (testList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two tests and no groups write flag 1, size 2, test one, test two, then flag
            // 0 for the missing group list.
            parcel.writeInt(testList.size)
            for (item in testList) {
                item.writeToParcel(parcel, flags)
            }
        }
        val groupList = groupList
        if (groupList == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(groupList.size)
        for (item in groupList) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object {
        // Shared creator, selected by type index
        @JvmField
        val CREATOR: Parcelable.Creator<DiagnoResponse> = TypedParcelCreator(8) as Parcelable.Creator<DiagnoResponse>
    }
}
